/*
 * Swipe-only ItemTouchHelper callback for RecyclerView rows. A swipe right reports the row
 * position to onDelete and any other swipe reports it to onEdit; both are empty hooks a subclass
 * overrides. While a swipe is in progress, it paints a coloured strip the width of the swiped
 * distance behind the row, draws a white delete or edit icon on it, and fades the row as it
 * travels.
 */
package com.dortevia.mobile.ui.adapter;

import static androidx.recyclerview.widget.ItemTouchHelper.LEFT;
import static androidx.recyclerview.widget.ItemTouchHelper.RIGHT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dortevia.mobile.R;

public abstract class ItemSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * NONE is zero, the constructor value that enables no swipe direction.
     */
    public final static int NONE = 0;
    public final static int EDIT = LEFT; // 4
    public final static int DELETE = RIGHT; // 8

    private final Context context;
    private final Drawable iconDelete;
    private final Drawable iconEdit;
    private final ColorDrawable background;

    @SuppressLint("UseCompatLoadingForDrawables")
    public ItemSwipeCallback(Context context, int _swipeDirection) {
        // Drag directions are zero, so rows can only be swiped and never picked up.
        super(0, _swipeDirection);
        this.context = context;

        // mutate() gives these icons their own state, so the white tint does not change the same
        // drawable used elsewhere.
        iconDelete = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_delete_24dp, null).mutate();
        int white = ResourcesCompat.getColor(context.getResources(), R.color.white_color, context.getTheme());
        DrawableCompat.setTint(iconDelete, white);
        iconEdit = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_edit_24dp, null).mutate();
        DrawableCompat.setTint(iconEdit, white);
        // One background drawable serves every frame; only its colour and bounds change per draw.
        background = new ColorDrawable();
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Always false, so no row is ever reordered.
        return false;
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // A right swipe (DELETE) goes to onDelete and every other direction to onEdit, each with
        // the holder's binding adapter position.
        if (direction == DELETE) {
            onDelete(viewHolder.getBindingAdapterPosition());
        } else {
            onEdit(viewHolder.getBindingAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Drag and idle states get only the default drawing from super.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }

        View itemView = viewHolder.itemView;
        // Icons are centred vertically and inset from the edge by that same gap. For example, a
        // 72px row with a 24px icon gives a margin of 24 and icon bounds from top+24 to top+48.
        // Both icons use bounds derived from the delete icon's height.
        int iconMargin = (itemView.getHeight() - iconDelete.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - iconDelete.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + iconDelete.getIntrinsicHeight();

        if (dX > 0) { // Swiping to the right

            int iconLeft = itemView.getLeft() + iconMargin;
            int iconRight = itemView.getLeft() + iconMargin + iconDelete.getIntrinsicWidth();
            iconDelete.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            background.setColor(context.getResources().getColor(R.color.color_delete));
            // The strip runs from the left edge to left+dX, so it covers exactly the area the row
            // has moved away from.
            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX), itemView.getBottom());

            background.draw(c);
            iconDelete.draw(c);

        } else if (dX < 0) { // Swiping to the left

            int iconLeft = itemView.getRight() - iconMargin - iconEdit.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            iconEdit.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            background.setColor(context.getResources().getColor(R.color.color_edit));
            // For a left swipe dX is negative, so the strip runs from right+dX to the right edge.
            background.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());

            background.draw(c);
            iconEdit.draw(c);

        } else { // view is unSwiped
            // Zero-size bounds mean nothing visible is painted when the row is at rest.
            background.setBounds(0, 0, 0, 0);
            background.draw(c);
        }

        // The row fades linearly with distance: dX of 540 on a 1080px row gives alpha 0.5, and a
        // full-width swipe reaches 0.
        final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
        viewHolder.itemView.setAlpha(alpha);
    }

    /**
     * Receives the swiped row's position after a right swipe; does nothing unless overridden.
     */
    public void onDelete(int position) {
    }

    /**
     * Receives the position after a swipe in any other direction; empty by default.
     */
    public void onEdit(int position) {
    }

}

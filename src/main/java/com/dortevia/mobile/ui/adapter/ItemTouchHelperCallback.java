/*
 * Forwards ItemTouchHelper gestures to an ItemTouchHelperAdapter: each move step goes to
 * onItemMove, swipes go to onDismiss and drop checks go to canDropOver. Across one drag it records
 * the first source position and the latest target position. When the gesture ends, clearView
 * reports that pair once and resets it. Long-press drag can be toggled at runtime, while the swipe
 * setting is fixed at construction.
 */
package com.dortevia.mobile.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    /**
     * -1 marks no drag in progress; fromPosition keeps the first source of the drag and toPosition
     * the latest target.
     */
    private int fromPosition = -1, toPosition = -1;
    private boolean enableDrag;
    private final boolean enableSwipe;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter _adapter, boolean _enableDrag, boolean _enableSwipe) {
        adapter = _adapter;
        enableDrag = _enableDrag;
        enableSwipe = _enableSwipe;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return this.enableDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.enableSwipe;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows with view type 0 may only be swiped sideways; rows of every other type can also be
        // dragged in all four directions.
        if (viewHolder.getItemViewType() == 0) {
            return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();

        // Only the first move of a drag sets fromPosition, so a row dragged 2→3→4 is reported as
        // moving from 2 to 4.
        if (this.fromPosition == -1) {
            this.fromPosition = fromPosition;
        }
        this.toPosition = toPosition;

        return adapter.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onDismiss(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return adapter.canDropOver(current, target);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Swipes and releases without any move leave fromPosition at -1, so the adapter callback
        // is skipped.
        if (fromPosition == -1) {
            return;
        }
        adapter.clearView(fromPosition, toPosition);
        // Resets for the next drag; toPosition is overwritten by that drag's first move.
        fromPosition = -1;
    }

    @Override
    public int interpolateOutOfBoundsScroll(@NonNull RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        final int max = 10;
        // Autoscroll is a constant 10px per call in the direction the dragged view leaves the
        // list: -37 out of bounds gives -10, and 0 gives 0.
        final int diff = (int) Math.signum(viewSizeOutOfBounds) * max;
        return diff;
    }

}

/*
 * Turns a left swipe on a list row into a reveal of buttons drawn beneath it. While a row is
 * dragged, onChildDraw builds its buttons once, slides the row so a full swipe uncovers exactly
 * their total width, and paints them in the gap. onSwiped marks the row open and keeps its buttons
 * for tap tests; the list's touch listener sends touches within the open row's height to a
 * GestureDetector and queues the row for rebinding on a touch elsewhere.
 */
package com.dortevia.mobile.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Swiping a row to the left uncovers the buttons that {@link #instantiateUnderlayButton} gives for it; the row stays
 * open until a button is tapped or the list is touched elsewhere. It attaches itself to the list it is given.
 */
public abstract class OneDirectionSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private static final float BUTTON_WIDTH_DP = 72f;

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    /**
     * Buttons per adapter position for the current drag, so instantiateUnderlayButton runs once
     * per row rather than every frame; emptied on each completed swipe.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /**
     * Positions waiting for notifyItemChanged; add refuses a position already queued, so one drain
     * rebinds each row once.
     */
    private final Queue<Integer> recoverQueue = new LinkedList<Integer>() {
        @Override
        public boolean add(Integer position) {
            return !contains(position) && super.add(position);
        }
    };
    private List<UnderlayButton> buttons = new ArrayList<>();
    private int swipedPosition = -1;
    private float swipeThreshold = 0.5f;

    private final GestureDetector gestureDetector;

    @SuppressLint("ClickableViewAccessibility")
    public OneDirectionSwipeCallback(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttonWidth = Util.convertDpToPx(context.getResources(), BUTTON_WIDTH_DP);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Buttons are tested in list order, stopping at the first whose last drawn region
                // holds the tap; the event and the drawing both use coordinates relative to the
                // list.
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        break;
                    }
                }
                return true;
            }
        });

        // This replaces any touch listener already on the list; onTouch returns false, so the list
        // still scrolls and handles touches as usual.
        recyclerView.setOnTouchListener(this::onTouch);
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Adds the buttons shown under the given row when it is swiped.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    private boolean onTouch(View view, MotionEvent e) {
        if (swipedPosition < 0) {
            return false;
        }
        RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition);
        if (swipedViewHolder == null) {
            return false;
        }
        Rect rect = new Rect();
        swipedViewHolder.itemView.getGlobalVisibleRect(rect);
        // Only the vertical span is tested, with the raw screen Y because the global visible rect
        // is in screen coordinates too.
        float y = e.getRawY();

        if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_MOVE) {
            if (rect.top < y && rect.bottom > y) {
                gestureDetector.onTouchEvent(e);
            } else {
                // swipedPosition is cleared before the rebind so the closing row no longer takes
                // taps; a later touch then returns at the first check.
                recoverQueue.add(swipedPosition);
                swipedPosition = -1;
                recoverSwipedItem();
            }
        }
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // Opening another row queues the one open before so it is rebound; swiping the same row
        // again leaves it open.
        if (swipedPosition != position && swipedPosition >= 0) {
            recoverQueue.add(swipedPosition);
        }
        swipedPosition = position;

        if (buttonsBuffer.containsKey(swipedPosition)) {
            buttons = buttonsBuffer.get(swipedPosition);
        } else {
            buttons = new ArrayList<>();
        }
        // Buttons built for other rows during the drag are dropped; the open row's list lives on
        // in buttons.
        buttonsBuffer.clear();
        // Half the open row's total button width in pixels: 2 buttons of 216 px give 216, no
        // buttons give 0. getSwipeThreshold returns it for every row.
        swipeThreshold = 0.5f * buttons.size() * buttonWidth;
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getBindingAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        // A row with no adapter position clears the open row and returns before super.onChildDraw,
        // so ItemTouchHelper does not move it this frame.
        if (position < 0) {
            swipedPosition = position;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> buffer = buttonsBuffer.get(position);
            if (buffer == null) {
                buffer = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, buffer);
                buttonsBuffer.put(position, buffer);
            }

            // Maps finger travel onto the buttons' total width: on a 1080 px row with 2 buttons of
            // 216 px, dX -540 gives -216 and a full -1080 gives -432. With no buttons the row
            // stays put.
            translationX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, buffer, position, translationX);
        }

        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the whole queue, passing each non-negative position to notifyItemChanged; nothing is
     * notified while the list has no adapter.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            Integer position = recoverQueue.poll();
            if (position != null && position > -1 && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int position, float dX) {
        float right = itemView.getRight();
        // The revealed width -dX is split equally, so dX -432 with 2 buttons gives 216 px each;
        // buttons go right to left from the row's edge, the first in the list rightmost.
        float dButtonWidth = (-1) * dX / buffer.size();

        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), position);
            right = left;
        }
    }

    /**
     * Tells which row's button was tapped.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int position);
    }

    /**
     * A button under a swiped row: an icon on a coloured background.
     */
    public static class UnderlayButton {
        private final Drawable icon;
        @ColorInt
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        /**
         * Both are set by onDraw from the latest frame and read by onClick; clickRegion stays null
         * until the first draw, so an undrawn button takes no taps.
         */
        private int position;
        private RectF clickRegion;

        public UnderlayButton(Context context, @DrawableRes int iconId, @ColorInt int color,
                              UnderlayButtonClickListener clickListener) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), iconId, context.getTheme());
            if (drawable != null) {
                // mutate gives this button its own drawable state, so the white tint does not
                // change other users of the same resource.
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, ResourcesCompat.getColor(context.getResources(), R.color.white_color, context.getTheme()));
            }
            this.icon = drawable;
            this.color = color;
            this.clickListener = clickListener;
        }

        boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(position);
                return true;
            }
            return false;
        }

        void onDraw(Canvas c, RectF rect, int position) {
            Paint paint = new Paint();
            paint.setColor(color);
            c.drawRect(rect, paint);

            if (icon != null) {
                // An icon without an intrinsic size is drawn as a square half the button's height,
                // centred in it.
                int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (rect.height() / 2);
                int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (rect.height() / 2);
                int left = (int) (rect.centerX() - width / 2f);
                int top = (int) (rect.centerY() - height / 2f);
                icon.setBounds(left, top, left + width, top + height);
                icon.draw(c);
            }

            this.clickRegion = rect;
            this.position = position;
        }
    }
}

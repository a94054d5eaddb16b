/*
 * Draws a sticky section header over the top of a RecyclerView that uses a LinearLayoutManager,
 * and makes the drawn header respond to taps. On each draw it takes the first visible item and
 * asks the listener for that item's header position and layout. It then inflates and binds a new
 * header view, measures it to the list's width, and draws it at the top, shifted upward when the
 * next header row reaches its bottom edge. The header index, view and measured height are stored
 * in fields that the touch handling reads. A tap inside the header's height either calls the
 * listener at once, or first smooth-scrolls to the header row and calls it when scrolling stops;
 * the view the listener returns replaces the stored header view.
 */
package com.dortevia.mobile.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set by fixLayoutSize during drawing. While it is 0 the test 0 < y <= height cannot pass, so
     * no tap counts as a header tap before the first draw.
     */
    private int mStickyHeaderHeight;
    private final StickyHeaderInterface mListener;
    private final GestureDetector gestureDetector;
    private View currentHeaderView;

    /**
     * The header position for the current top item, recomputed on every draw.
     */
    private int currentHeaderIndex = RecyclerView.NO_POSITION;

    public interface StickyHeaderInterface {
        boolean isHeader(int itemPosition);

        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        View onHeaderItemClicked(int headerPosition, View headerView, float x);
    }

    @SuppressLint("ClickableViewAccessibility")
    public HeaderItemDecoration(final RecyclerView recyclerView, final StickyHeaderInterface listener) {
        mListener = listener;

        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap counts only when its y lies in (0, header height] and the event is the up
                // action.
                if (e.getY() <= mStickyHeaderHeight && e.getY() > 0 && e.getAction() == MotionEvent.ACTION_UP) {

                    LinearLayoutManager linearLayoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager == null) return false;
                    // When the top visible item is not the header row itself, the list scrolls the
                    // header row to the top before calling the listener.
                    if (linearLayoutManager.findFirstVisibleItemPosition() != currentHeaderIndex) {
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                // SNAP_TO_START aligns the target row's top with the list's top.
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };

                        // A one-shot listener: it removes itself at the first idle state, so later
                        // scrolls do not call the listener again. It reads currentHeaderIndex and
                        // currentHeaderView as they stand at that moment.
                        final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    currentHeaderView = listener.onHeaderItemClicked(currentHeaderIndex, currentHeaderView, e.getX());
                                    recyclerView.removeOnScrollListener(this);
                                }
                            }
                        };
                        // Registered before the scroll starts, so it sees that scroll's state
                        // changes through to idle.
                        recyclerView.addOnScrollListener(onScrollListener);

                        smoothScroller.setTargetPosition(currentHeaderIndex);
                        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);

                    } else {
                        currentHeaderView = listener.onHeaderItemClicked(currentHeaderIndex, currentHeaderView, e.getX());
                    }

                    return true;
                }

                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Every event is passed to the gesture detector. Returning true intercepts the
                // gesture, so the list's children do not receive it.
                boolean consumed = gestureDetector.onTouchEvent(e);
                if (consumed) return true;

                // Also intercepts a plain up action inside the header band, so the row under the
                // drawn header does not get the end of the tap.
                return e.getY() <= mStickyHeaderHeight &&
                        e.getY() > 0 &&
                        e.getAction() == MotionEvent.ACTION_UP;
            }
        });
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // An empty list has no children, so there is nothing to draw under.
        if (parent.getChildAt(0) == null) return;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (linearLayoutManager == null) return;

        final int topChildPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (topChildPosition == RecyclerView.NO_POSITION) return;

        final View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        // Must run before getBottom is read on the next line, because a newly inflated header has
        // no layout until it is measured.
        fixLayoutSize(parent, currentHeader);
        // The child under the header's bottom edge decides whether the header is pushed up.
        final View childInContact = getChildInContact(parent, currentHeader.getBottom());
        if (childInContact == null) return;

        int childUnderPosition = parent.getChildAdapterPosition(childInContact);
        if (childUnderPosition == RecyclerView.NO_POSITION) return;

        // Example: with a 48 px header and the next header row's top at 30, moveHeader translates
        // by 30 - 48 = -18, so only the lower 30 px show.
        if (mListener.isHeader(childUnderPosition)) {
            moveHeader(c, currentHeader, childInContact);
            return;
        }
        drawHeader(c, currentHeader);
    }

    /**
     * Inflates and binds a new view on every call. As a side effect it updates currentHeaderIndex
     * and currentHeaderView for the touch handling.
     */
    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        int headerPosition = mListener.getHeaderPositionForItem(itemPosition);
        currentHeaderIndex = headerPosition;
        int layoutResId = mListener.getHeaderLayout(headerPosition);
        currentHeaderView = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        mListener.bindHeaderData(currentHeaderView, headerPosition);
        return currentHeaderView;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * Returns the first child whose span covers the point (top <= point < bottom), or null if no
     * child covers it.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    /**
     * The width is measured exactly against the list's width, less horizontal padding, following
     * the header's layout params; the height is unconstrained. It then lays the view out at the
     * origin and stores the measured height for the tap hit test.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());
    }
}

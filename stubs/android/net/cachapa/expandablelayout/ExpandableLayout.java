// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (library not served by the registry).
// A FrameLayout that expands and collapses its content: collapsed, its children are GONE and its height is 0;
// expanded, the children it hid get their visibility back. It starts collapsed. The change is made at once (the animate
// flag is accepted but nothing is animated); the listener hears the new state each time it changes.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExpandableLayout extends FrameLayout {

    /** The states passed to {@link OnExpansionUpdateListener}. */
    public interface State {
        int COLLAPSED = 0;
        int EXPANDED = 1;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /** The children hidden by a collapse, with the visibility each had. */
    private final Map<View, Integer> hiddenChildren = new LinkedHashMap<>();
    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setState(true);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setState(false);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void setState(boolean expand) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (expand) {
            for (Map.Entry<View, Integer> hidden : hiddenChildren.entrySet()) {
                if (hidden.getKey().getVisibility() == GONE) {
                    hidden.getKey().setVisibility(hidden.getValue());
                }
            }
            hiddenChildren.clear();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                hide(getChildAt(i));
            }
        }
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expand ? 1f : 0f, expand ? State.EXPANDED : State.COLLAPSED);
        }
    }

    private void hide(View child) {
        if (child.getVisibility() != GONE) {
            hiddenChildren.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!expanded) {
            hide(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        hiddenChildren.remove(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }
}

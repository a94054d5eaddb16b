/*
 * Shows a lock or unlock icon as the left compound drawable and flips a locked flag when a touch
 * is released over that icon area. Its own touch listener is installed in init, and
 * setOnTouchListener is overridden so that any other listener is stored and called from the
 * managing one instead of replacing it. The locked flag is saved in a Bundle next to the
 * superclass state and restored from it. A FragmentManager can be set to take the place of the one
 * the superclass returns.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LockedEditText extends Hilt_LockedEditText
{
    private boolean locked;
    private View.OnTouchListener onTouchListener;
    private View.OnTouchListener managingOnTouchListener;
    private FragmentManager fragmentManager;

    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_LOCKED = "isLocked";

    public LockedEditText(Context context)
    {
        super(context);
        init();
    }

    public LockedEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public LockedEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Only the left drawable is replaced; indexes 1 to 3 keep the current top, right and
        // bottom drawables. The view starts unlocked, which matches the default false value of
        // locked.
        setCompoundDrawablesWithIntrinsicBounds(AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.unlocked),
                getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);

        // In a layout editor preview the padding is skipped, so no density conversion happens
        // there.
        if (!isInEditMode())
        {
            setCompoundDrawablePadding(Util.convertDpToPx(getResources(), 5));
        }

        managingOnTouchListener = (v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // A release counts as an icon tap when its raw x is at most the view's left
                // position plus its total left padding, which includes the icon width; for
                // example, with left 0 and total left padding 60, a release at x 40 toggles the
                // lock.
                if (event.getRawX() <= getLeft() + getTotalPaddingLeft())
                {
                    setLocked(!isLocked());
                }
            }

            // Forward the event to the user's touch listener
            if (onTouchListener != null)
            {
                onTouchListener.onTouch(v, event);
            }
            // Returning false leaves the event unconsumed, so normal text-field handling such as
            // cursor placement still runs, and the forwarded listener's own return value is
            // ignored.
            return false;
        };
        // This call goes through the override below, which hands it to the superclass because it
        // is the managing listener itself.
        setOnTouchListener(managingOnTouchListener);
    }

    private void refreshLockedIcon(boolean locked)
    {
        if (locked)
        {
            setCompoundDrawablesWithIntrinsicBounds(AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.locked), getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }
        else
        {
            setCompoundDrawablesWithIntrinsicBounds(AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.unlocked), getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        }
    }

    public boolean isLocked()
    {
        return locked;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
        refreshLockedIcon(locked);
    }

    /**
     * This removes the icon without changing the locked flag, and a later setLocked call puts an
     * icon back.
     */
    public void removeLockedIcon()
    {
        setCompoundDrawablesWithIntrinsicBounds(null, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
    }

    // Save and load the locked state
    @Override
    public Parcelable onSaveInstanceState()
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putBoolean(KEY_LOCKED, isLocked());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            // The flag and its icon are restored before the unwrapped superclass state is passed
            // on; state that is not a Bundle is passed on unchanged.
            setLocked(bundle.getBoolean(KEY_LOCKED));
            state = bundle.getParcelable(KEY_SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener)
    {
        // The identity check sends only the managing listener to the view; any other value,
        // including null, is just stored, so clearing it never removes the lock toggle.
        if (managingOnTouchListener == listener)
        {
            super.setOnTouchListener(listener);
        }
        else
        {
            onTouchListener = listener;
        }
    }

    public FragmentManager getFragmentManager()
    {
        // If no manager has been set, the superclass's manager is returned.
        if (fragmentManager == null)
        {
            return super.getFragmentManager();
        }
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
    }
}

/*
 * A spinner that reports when its dropdown opens and closes and can show an error on its selected
 * item. A click marks it open and notifies the listener before the normal open runs; the next time
 * the window regains focus while marked open, the mark is cleared and a close is reported, so each
 * reported open gets at most one close.
 */
package com.dortevia.mobile.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.mobile.util.Util;

public class FbSpinner extends AppCompatSpinner {
    private OnSpinnerEventsListener listener;
    private boolean openInitiated;

    public FbSpinner(final Context context) {
        super(context);
    }

    public FbSpinner(final Context context, final int mode) {
        super(context, mode);
    }

    public FbSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // This flag is what onWindowFocusChanged checks to tell a dropdown closing apart from any
        // other regain of focus.
        openInitiated = true;

        if (listener != null) {
            listener.onSpinnerOpened(this);
        }

        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // regaining focus after the dropdown was opened means it was closed
        if (hasBeenOpened() && hasFocus) {
            performClosedEvent();
        }
    }

    /**
     * Register the listener which will listen for events.
     */
    public void setOnSpinnerEventsListener(final OnSpinnerEventsListener onSpinnerEventsListener) {
        listener = onSpinnerEventsListener;
    }

    /**
     * Propagate the closed Spinner event to the listener.
     */
    private void performClosedEvent() {
        // Cleared first so a later focus regain without a new click does not report a second
        // close.
        openInitiated = false;

        if (listener != null) {
            listener.onSpinnerClosed(this);
        }
    }

    public boolean hasBeenOpened() {
        return openInitiated;
    }

    public void setError(final String error) {
        // Expects the selected item's layout to hold its text in a TextView as first child; any
        // other selected view type, or no selection, leaves the error unset.
        if(getSelectedView() instanceof ConstraintLayout) {
            Util.setError(error, (TextView) ((ConstraintLayout) getSelectedView()).getChildAt(0));
        }
        else if(getSelectedView() instanceof LinearLayout) {
            Util.setError(error, (TextView) ((LinearLayout) getSelectedView()).getChildAt(0));
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        // Disabled spinners are dimmed to half opacity so the state is visible; enabling restores
        // full opacity.
        if(enabled) {
            setAlpha(1);
        }
        else {
            setAlpha(0.5f);
        }
    }

    /**
     * Interface definition for a callback to be invoked when the spinner
     * is 'opened' or 'closed'.
     */
    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);
        void onSpinnerClosed(Spinner spinner);
    }
}

/*
 * Forwards a click to the wrapped listener only when at least 200 ms have passed since the last
 * forwarded click, counted across all instances.
 */
package com.dortevia.mobile.util;

import android.view.View;

public class SingleClickListener implements View.OnClickListener {

    private static final long DELAY_MILLIS = 200;
    /**
     * Static, so a click forwarded by any instance blocks clicks on every other wrapped view for
     * the same delay.
     */
    private static long previousClickTimeMillis;

    View.OnClickListener listener;

    public SingleClickListener(View.OnClickListener listenerToWrap) {
        listener = listenerToWrap;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = now;
            listener.onClick(v);
        }
    }
}

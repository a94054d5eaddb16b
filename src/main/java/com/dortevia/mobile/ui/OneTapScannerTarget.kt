package com.dortevia.mobile.ui

import android.view.View

/**
 * Behavioral interface for one-tap scanner targets
 *
 * The OneTapDriver class will call target and untarget on elements that implement this
 * interface.  The interface also holds an OnFocusChangeListener.
 */
interface OneTapScannerTarget {

    /**
     * The on focus change listener kept by this target.
     */
    var onOneTapFocusChangeListener: View.OnFocusChangeListener?

    /**
     * Make this element the current one-tap scan target.
     */
    fun target()

    /**
     * Stop this element being the current one-tap scan target.
     */
    fun untarget()
}

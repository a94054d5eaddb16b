package com.dortevia.mobile.ui

/**
 * Scanner whose scan view can be turned on or off.
 */
interface OneTapScanner {
    fun enableScanView(enabled: Boolean)
}

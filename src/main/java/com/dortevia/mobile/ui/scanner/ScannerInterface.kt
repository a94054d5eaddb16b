package com.dortevia.mobile.ui.scanner

import android.app.Activity
import android.view.View

import com.dortevia.mobile.objects.scanner.ScannerTypeConst
import com.dortevia.mobile.ui.components.ScannerComponent

interface ScannerInterface {

    val isActive : Boolean
    /**
     * Get whether the scanner is open or not.
     *
     * @return   Whether the scanner is open or closed.
     */
    val isOpen: Boolean

    /**
     * @return The scanner type the view is set to.
     */
    val scanType: ScannerTypeConst

    /**
     * The scan listener.
     */
    var scanListener: ScannerListener

    /**
     * Sets the scanner, based on the [ScannerTypeConst] passed in.
     *
     * @param scannerTypeConst   The scanner type to set the scanner to.
     */
    fun switchScanner(scannerTypeConst: ScannerTypeConst)

    /**
     * Set up whatever is necessary to prepare the scanner view to be fully used.
     */
    fun setupScanner(view: View, activity: Activity)

    /**
     * Prepare the scanner for activation
     */
    fun activateScanner(activate : Boolean)

    /**
     * Animates the view.
     */
    fun animate(animationId: Int, visibility: Int)

    fun releaseResources()

    /**
     * Returns a ScannerInterface, so the set-up instance can be used directly from this call.
     */
    fun init(isDialog: Boolean, showScanner : Boolean, dialogView: View, dialogActivity : Activity): ScannerInterface

    fun startPreview()

    fun cameraStartPreview()

    fun cameraStartPreview(view: View, activity: Activity)

    fun hide()

    fun show()

    /**
     * Unlike show(), this overload reports a Boolean result to the caller.
     */
    fun show(toggleScanner: Boolean): Boolean

    fun show(focusView: View, activity: Activity): Boolean

    fun toggle()

    fun setScanStateListener(listener:ScannerComponent.ScanComponentStateListener)

    fun animateScanner(expand: Boolean)

    fun setSwitchScannerListener(scanComponentListener: ScannerComponent.ScanComponentListener)

    /**
     * Pass on the Activity's permission result unchanged; permissions and grantResults are
     * parallel arrays matched by index.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    enum class ScannerState {
        OPEN,
        CLOSED,
    }

}

package com.dortevia.mobile.ui.scanner;

import android.view.View;

import com.google.zxing.Result;

/**
 * This is notified any time a scan occurs
 */
public interface ScannerListener {

    /**
     * Callback to notify the listener to invoke a menu item click
     */
    void invokeScanMenuItem();

    /**
     * Invoked when onDismiss of the camera view completes
     */
    void onDismissComplete();

    /**
     * This is invoked any time a new scan comes in
     *
     * @param focusedView This is the current focused view
     * @param result      This is the result of the scan
     * @param upcCode     This is whether the barcode is a UPC
     * @param manualEntry This is whether the data was entered manually
     */
    void onScanComplete(View focusedView, Result result, boolean upcCode, boolean manualEntry);

}

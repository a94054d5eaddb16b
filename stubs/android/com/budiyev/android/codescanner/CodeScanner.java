// Stand-in for com.budiyev.android.codescanner.CodeScanner (code-scanner library, not served by the registry).
// The camera is a device that is not here: startPreview and releaseResources do nothing real and nothing is
// decoded by itself. A test may hand a barcode to the app through the test hook decodeForTest (the app never calls
// it): the decode callback that the app set is called with it on the main thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

import java.lang.ref.WeakReference;

public class CodeScanner {

    private static WeakReference<CodeScanner> lastScanner = new WeakReference<>(null);

    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private ScanMode scanMode = ScanMode.PREVIEW;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView scannerView) {
        this.scannerView = scannerView;
        lastScanner = new WeakReference<>(this);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
        lastScanner = new WeakReference<>(this);
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    @NonNull
    public ScanMode getScanMode() {
        return scanMode;
    }

    public void startPreview() {
        lastScanner = new WeakReference<>(this);
    }

    public void releaseResources() {
        // No camera to release
    }

    /**
     * Test hook: the camera of the scanner made, set up or started last "sees" this barcode; its decode callback
     * is called with it on the main thread. Returns false if there is no such scanner or it has no decode callback.
     */
    public static boolean decodeForTest(@NonNull Result result) {
        CodeScanner scanner = lastScanner.get();
        if (scanner == null || scanner.decodeCallback == null) {
            return false;
        }
        DecodeCallback callback = scanner.decodeCallback;
        new Handler(Looper.getMainLooper()).post(() -> callback.onDecoded(result));
        return true;
    }
}

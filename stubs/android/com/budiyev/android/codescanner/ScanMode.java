// Stand-in for com.budiyev.android.codescanner.ScanMode (code-scanner library, not served by the registry).
// PREVIEW: the preview runs without decoding; CONTINUOUS: every barcode seen is decoded.
package com.budiyev.android.codescanner;

public enum ScanMode {
    PREVIEW,
    CONTINUOUS
}

// Stand-in for com.budiyev.android.codescanner.CodeScannerView (code-scanner library, not served by the registry).
// An empty FrameLayout where the camera preview would be; the frame colour is kept, nothing is drawn.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private int frameColor;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFrameColor(int color) {
        this.frameColor = color;
    }
}

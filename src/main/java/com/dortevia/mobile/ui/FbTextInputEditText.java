/*
 * An FbEditText variant whose scan mode makes the field read-only. Enabling it saves the cursor,
 * click, selection and key-listener state into superclass fields, then turns each off; disabling
 * it restores the saved values.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

public class FbTextInputEditText extends FbEditText {
    public FbTextInputEditText(Context context) {
        super(context);
    }

    public FbTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void enableScan(boolean enable) {
        // Returning early on a repeated call stops a second enable from overwriting the saved
        // state with the already-disabled values.
        if (enable == scanMode) return;

        scanMode = enable;

        if (enable) {
            cursorVisible = isCursorVisible();
            longClickable = isLongClickable();
            clickable = isClickable();
            selectable = isSelected();
            keyListener = getKeyListener();

            setCursorVisible(false);
            setLongClickable(false);
            setClickable(false);
            setSelected(false);
            // Clearing the key listener stops typed input while leaving the current text in place.
            setKeyListener(null);
        } else {
            setCursorVisible(cursorVisible);
            setLongClickable(longClickable);
            setClickable(clickable);
            setSelected(selectable);
            setKeyListener(keyListener);
        }
    }
}

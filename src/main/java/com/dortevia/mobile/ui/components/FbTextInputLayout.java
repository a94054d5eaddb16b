/*
 * Text input layout that can switch its edit text into a scan mode, where it cannot be typed into,
 * clicked or long-pressed and shows no cursor. enableScanMode(true) first records those settings
 * in fields, together with the hint and stroke colors, and then turns them off; passing false
 * changes nothing.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.method.KeyListener;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class FbTextInputLayout extends TextInputLayout {

    private boolean scanMode;
    private boolean cursorVisible;
    private boolean longClickable;
    private boolean clickable;
    private boolean selectable;
    private KeyListener keyListener;
    private ColorStateList hintTextColor;
    private int boxStrokeColor;

    public FbTextInputLayout(Context context) {
        super(context);
        init();
    }

    public FbTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FbTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

    }

    /**
     * Needs the layout's EditText to be present, since getEditText is called without a null check;
     * calling it twice with true overwrites the saved values with the already disabled ones.
     */
    public void enableScanMode(boolean isScanMode) {
        if (isScanMode) {
            //saving settings
            cursorVisible = getEditText().isCursorVisible();
            longClickable = getEditText().isLongClickable();
            clickable = getEditText().isClickable();
            selectable = getEditText().isSelected();
            keyListener = getEditText().getKeyListener();
            hintTextColor = getHintTextColor();
            boxStrokeColor = getBoxStrokeColor();

            //disable settings
            getEditText().setCursorVisible(false);
            getEditText().setLongClickable(false);
            getEditText().setClickable(false);
            getEditText().setSelected(false);
            getEditText().setKeyListener(null);
        }
    }
}

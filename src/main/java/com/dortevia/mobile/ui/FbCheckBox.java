package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Check box that can also get and set its checked state as the strings "true" and "false".
 */
public class FbCheckBox extends MaterialCheckBox {

    public FbCheckBox(Context context) {
        super(context);
    }

    public FbCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only "true", ignoring case, checks the box. Any other string, including null, unchecks it.
     */
    public void setChecked(String isChecked) {
        setChecked(Boolean.parseBoolean(isChecked));
    }

    /**
     * Returns exactly "true" or "false".
     */
    public String getChecked() {
        return Boolean.toString(isChecked());
    }
}

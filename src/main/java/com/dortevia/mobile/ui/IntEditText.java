/*
 * Limits an FbEditText to numeric input by setting TYPE_CLASS_NUMBER in each constructor, after
 * the superclass has done its own setup.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class IntEditText extends FbEditText {

    public IntEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public IntEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public IntEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}

package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * The drop-down field of the app's exposed drop-down menus. When it is not editable (input type
 * none) the drop-down always lists every item, whatever text is set in the field.
 */
public class FbAutoCompleteTextView extends MaterialAutoCompleteTextView {

    public FbAutoCompleteTextView(@NonNull Context context) {
        super(context);
    }

    public FbAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FbAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (getInputType() == InputType.TYPE_NULL) {
            super.performFiltering("", keyCode);
        } else {
            super.performFiltering(text, keyCode);
        }
    }
}

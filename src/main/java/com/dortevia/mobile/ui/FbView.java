/*
 * Makes a plain view long-clickable and shows its content description through Util.showMessage on
 * a long press.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortevia.mobile.util.Util;

/**
 * Shows the content description as a message on long click.
 */
public class FbView extends View {

    public FbView(Context context) {
        super(context);
        init();
    }

    public FbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLongClickable(true);
        setOnLongClickListener(view -> {
            // String.valueOf turns a missing content description into the text "null"; returning
            // true marks the long click as handled.
            Util.showMessage(getContext(), String.valueOf(view.getContentDescription()));
            return true;
        });
    }

}

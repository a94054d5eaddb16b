/*
 * An image view whose long press shows its content description as a message, outside the layout
 * editor. When no description is set, String.valueOf turns null into the text "null". The listener
 * returns true, which consumes the long press.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortevia.mobile.util.Util;

public class FbImageView extends AppCompatImageView {

    public FbImageView(final Context context) {
        super(context);
        init();
    }

    public FbImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FbImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }

        setLongClickable(true);
        setOnLongClickListener(view -> {
            Util.showMessage(getContext(), String.valueOf(view.getContentDescription()));
            return true;
        });
    }
}

/*
 * Label-and-value view whose label text, label all-caps flag and value text can be set from XML
 * attributes; after that, only the value changes, through setText.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.ComponentLabelBinding;

public class LabelComponent extends LinearLayout {

    private ComponentLabelBinding binding;

    public LabelComponent(Context context) {
        super(context);
        init(null);
    }

    public LabelComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabelComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = ComponentLabelBinding.bind(inflate(getContext(), R.layout.component_label, this));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelComponent);
            // Styleable indices are read directly: 1 is the label text, 2 is the all-caps flag
            // (false when absent), and 0 is the value text. A missing string attribute yields
            // null, which leaves the text empty.
            binding.txtLabel.setText(a.getString(1));
            binding.txtLabel.setAllCaps(a.getBoolean(2, false));
            binding.txtValue.setText(a.getString(0));
            // The TypedArray must be recycled after the last read.
            a.recycle();
        }
    }

    public void setText(String text) {
        binding.txtValue.setText    (text);
    }
}

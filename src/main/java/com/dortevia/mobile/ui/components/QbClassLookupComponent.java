/*
 * Wraps a QbClassEditText in a vertical LinearLayout and passes the class, the text and the
 * enabled state straight through to it, so forms can use the field without reaching into its
 * layout. getQbClassEditText exposes the field for anything else.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dortevia.mobile.databinding.QbClassLookupComponentBinding;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.ui.QbClassEditText;

/**
 * The QuickBooks class field of the order and inventory forms: a {@link QbClassEditText} (typed, scanned or picked
 * from the class list).
 */
public class QbClassLookupComponent extends LinearLayout {
    private QbClassLookupComponentBinding binding;

    public QbClassLookupComponent(Context context) {
        super(context);
        init();
    }

    public QbClassLookupComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QbClassLookupComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflated with this view as the parent, so the field ends up inside this vertical layout.
        binding = QbClassLookupComponentBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public QbClassEditText getQbClassEditText() {
        return binding.txtQbClass;
    }

    public QbClass getQbClass() {
        return binding.txtQbClass.getQbClass();
    }

    public void setQbClass(QbClass qbClass) {
        binding.txtQbClass.setQbClass(qbClass);
    }

    public void setText(String text) {
        binding.txtQbClass.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // binding is set only after the super constructor returns, so an earlier call changes just
        // this layout and does not fail.
        if (binding != null) {
            binding.txtQbClass.setEnabled(enabled);
        }
    }
}

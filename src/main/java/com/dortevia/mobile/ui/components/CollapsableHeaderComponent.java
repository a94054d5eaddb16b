/*
 * A header row that inflates its own layout of a label and a toggle image. The label comes from
 * the first styled attribute or from setText. Each tap on the toggle animates it between 0 and 90
 * degrees and then calls the registered listener, so a listener must be set before the first tap.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.ComponentCollapsableHeaderBinding;

public class CollapsableHeaderComponent extends LinearLayout
{
    /**
     * The click handler compares only against ROTATION_OPEN, so any other angle counts as closed,
     * including one reached mid-animation, and the next tap then rotates to open.
     */
    public static final int ROTATION_CLOSED = 90;
    public static final int ROTATION_OPEN = 0;

    private ComponentCollapsableHeaderBinding binding;
    private CollapsableHeaderListener listener;

    public interface CollapsableHeaderListener
    {
        void onClick();
    }

    public CollapsableHeaderComponent(Context context)
    {
        super(context);
        init(null);
    }

    public CollapsableHeaderComponent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public CollapsableHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        binding = ComponentCollapsableHeaderBinding.bind(inflate(getContext(), R.layout.component_collapsable_header, this));
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CollapsableHeaderComponent);
            // Index 0 is the first attribute of the styleable. When it is absent, getString yields
            // null and the label is left empty.
            binding.txtLabel.setText(a.getString(0));
            a.recycle();
        }
        binding.btnToggleExpand.setOnClickListener(v ->
        {
            if (listener == null)
            {
                // The check runs at tap time, so a missing listener fails on the first tap rather
                // than during construction.
                throw new RuntimeException("CollapsableHeaderListener must be implemented");
            }
            else if (binding.btnToggleExpand.getRotation() == ROTATION_OPEN)
            {
                binding.btnToggleExpand.animate().rotation(ROTATION_CLOSED).start();
            }
            else
            {
                binding.btnToggleExpand.animate().rotation(ROTATION_OPEN).start();
            }
            // The animation has only just started, so the button's rotation still holds the
            // pre-tap angle when the listener runs.
            listener.onClick();
        });
    }

    public ImageView getButton()
    {
        return binding.btnToggleExpand;
    }

    public void setText(String text)
    {
        binding.txtLabel.setText(text);
    }

    public void setListener(CollapsableHeaderListener listener)
    {
        this.listener = listener;
    }

}

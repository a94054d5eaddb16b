/*
 * Wrapper around a LocationEditText that reads one XML attribute, a label used both as the field's
 * hint and as the inner edit text's label. It exposes the field itself and a switch for the
 * field's location search.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.LocationSearchComponentBinding;
import com.dortevia.mobile.ui.LocationEditText;

public class LocationSearchComponent extends LinearLayout {
    private LocationSearchComponentBinding binding;
    private String label;

    public LocationSearchComponent(Context context) {
        super(context);
        init(null);
    }

    public LocationSearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LocationSearchComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LocationSearchComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This four-argument LinearLayout constructor exists only from API 21 onward.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = LocationSearchComponentBinding.bind(inflate(getContext(), R.layout.location_search_component, this));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LocationSearchComponent);
            // Index 0 is the label. The same string, null when unset, is given to both the hint
            // and the inner field's label.
            String label = a.getString(0);
            binding.editTextLocation.setHint(label);
            binding.editTextLocation.getFbEditText().setLabel(label);
            a.recycle();
        }
    }

    public LocationEditText getLocationEditText() {
        return binding.editTextLocation;
    }

    /**
     * Delegates to LocationEditText, which decides the default state of location search.
     */
    public void enableSearch(boolean enabled){
        binding.editTextLocation.setEnableLocationSearch(enabled);
    }
}

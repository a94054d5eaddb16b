/*
 * Wraps a read-only dropdown of units of measure, and the current choice is looked up from the
 * shown text through the adapter. setUomList builds the adapter and picks the first unit, unless
 * the current choice is also in the new list. setUom and setUomCode then select within that
 * adapter, so setUomList must come first. setUomList, setUomCode and dropdown taps report to the
 * listener registered with setOnChangeListener, and clear empties and disables the control.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.UomSpinnerComponentBinding;
import com.dortevia.mobile.objects.setup.UomTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.adapter.SpinnerUomArrayAdapter;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class UomSpinnerComponent extends FrameLayout {

    private UomSpinnerComponentBinding binding;
    private SpinnerUomArrayAdapter adapter;
    private Uom selectedUom;
    private UomSpinnerComponentListener listener;

    public UomSpinnerComponent(Context context) {
        super(context);
        init(null);
    }

    public UomSpinnerComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public UomSpinnerComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = UomSpinnerComponentBinding.bind(inflate(getContext(), R.layout.uom_spinner_component, this));
        // With no input type and no focus, no keyboard opens, so the field only shows a unit
        // picked from the dropdown.
        binding.txtSpinnerUom.setInputType(InputType.TYPE_NULL);
        binding.txtSpinnerUom.setFocusable(false);

        // In the layout editor preview, the XML attributes are not read.
        if (isInEditMode()) {
            return;
        }

        // read attribute from xml
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UomSpinnerComponent);
            // Index 0 of the UomSpinnerComponent styleable is read as the hint; an empty value
            // keeps the layout's own hint.
            String hint = typedArray.getString(0);
            if (!Util.isEmpty(hint)) {
                binding.layoutUom.setHint(hint);
            }
            typedArray.recycle();
        }
    }

    public void setUomList(List<Uom> uomList, boolean fullUomName) {
        setUomList(uomList, fullUomName, true);
    }

    /**
     * A null or empty list returns before anything changes, enabling included.
     */
    public void setUomList(List<Uom> uomList, boolean fullUomName, boolean enable) {
        if (uomList == null || uomList.isEmpty()) {
            return;
        }

        if (enable) {
            setEnabled(true);
        }

        // When the shown unit is also in the new list, the existing adapter is kept and the new
        // list is dropped, so the dropdown still offers the old items.
        Uom uom = getSelectedUom();
        if (uom != null && uomList.contains(uom)) {
            // selected UOM is still in the new list, keep the current list and selection
            if (listener != null) {
                listener.onChange(uom);
            }

            return;
        }

        adapter = new SpinnerUomArrayAdapter(getContext(), uomList, fullUomName);
        binding.txtSpinnerUom.setAdapter(adapter);

        // The first unit's code becomes the shown text, which is what getSelectedUom looks up
        // afterwards.
        binding.txtSpinnerUom.setText(uomList.get(0).getCode());
        if (listener != null) {
            listener.onChange(uomList.get(0));
        }
    }

    public void setUom(Uom uom, boolean fullUomName) {
        setUom(uom, fullUomName, true);
    }

    /**
     * Needs an adapter from setUomList. With exactly one unit in the list, the given unit is shown
     * as is, by full name or code, and the listener is not called. Otherwise the match is found by
     * code and only the code is shown.
     */
    public void setUom(Uom uom, boolean fullUomName, boolean enable) {
        // if there's only one item in the list, doesn't need to look for match
        if (!Util.isEmpty(adapter.getUomList()) && adapter.getUomList().size() == 1) {
            selectedUom = uom;
            binding.txtSpinnerUom.setText(fullUomName ? uom.getFullName() : uom.getCode());
            if (enable) {
                setEnabled(true);
            }

            return;
        }

        setUomCode(uom.getCode(), enable);
    }

    public void setUomCode(String code) {
        setUomCode(code, true);
    }

    /**
     * Takes the first unit with an equal code, and code must not be null. If none matches, the
     * text and selectedUom keep their earlier values, and the listener still receives that earlier
     * selectedUom, possibly null.
     */
    public void setUomCode(String code, boolean enable) {
        List<Uom> uomList = adapter.getUomList();

        for (int i = 0; i < uomList.size(); i++) {
            Uom uom = uomList.get(i);
            if (!code.equals(uom.getCode())) {
                continue;
            }

            selectedUom = uom;
            binding.txtSpinnerUom.setText(uom.getCode());
            if (enable) {
                setEnabled(true);
            }

            break;
        }

        if (listener != null) {
            listener.onChange(selectedUom);
        }
    }

    public Uom getSelectedUom() {
        if (adapter == null) {
            return null;
        }

        // The unit is looked up from the shown text rather than the selectedUom field, so whatever
        // text is set decides the answer.
        return adapter.getItem(binding.txtSpinnerUom.getText().toString());
    }

    public void setUomTypeFilter(UomTypeConst typeFilter) {
        adapter.filterByUomTypeConst(typeFilter);

        // Because the text is cleared after filtering, getSelectedUom then looks up an empty text.
        binding.txtSpinnerUom.setText(null);
    }

    public void asyncClear() {
        // Posting to the root view's queue runs clear later on the UI thread.
        getRootView().post(this::clear);
    }

    public void clear() {
        selectedUom = null;
        binding.txtSpinnerUom.setText(null);
        setEnabled(false);

        if (adapter != null) {
            // The adapter object itself is kept, so isEmpty then depends on what adapter.clear
            // leaves in its list.
            adapter.clear();
        }
    }

    public void setOnChangeListener(UomSpinnerComponentListener listener) {
        this.listener = listener;

        // A dropdown tap reports the unit found from the current text, not the unit at the tapped
        // position.
        binding.txtSpinnerUom.setOnItemClickListener((parent, view, position, id) -> listener.onChange(getSelectedUom()));
    }

    public void clearChangeListener() {
        listener = null;
        binding.txtSpinnerUom.setOnItemClickListener(null);
    }

    public boolean isEmpty() {
        return adapter == null || Util.isEmpty(adapter.getUomList());
    }

    /**
     * Only the inner layout and text field change state; super is not called, so this view's own
     * enabled flag stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.layoutUom.setEnabled(enabled);
        binding.txtSpinnerUom.setEnabled(enabled);
    }

    public interface UomSpinnerComponentListener {
        void onChange(Uom uom);
    }
}

/*
 * Supplies Uom entries to a spinner-style widget, showing each unit either as its code alone or as
 * its name plus a parenthesized code. The adapter keeps the full list and a separate filtered
 * list. filterByUomTypeConst swaps the filtered list and notifies, and every count, item lookup
 * and row build reads only that filtered list. The filter returned by getFilter turns a chosen Uom
 * back into its code.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterSpinnerUomBinding;
import com.dortevia.mobile.databinding.AdapterSpinnerUomCodeBinding;
import com.dortevia.mobile.helper.FbFilter;
import com.dortevia.mobile.objects.setup.UomTypeConst;
import com.dortevia.mobile.objects.uom.Uom;

import java.util.List;
import java.util.stream.Collectors;

public class SpinnerUomArrayAdapter extends ArrayAdapter<Uom> {

    private final List<Uom> uomList;
    private final boolean displayFull;
    private List<Uom> filteredUomList;
    private final Filter filter;

    /**
     * Resource 0 and no objects are passed to ArrayAdapter, so its internal storage stays empty;
     * getCount and getItem are overridden to read filteredUomList instead, which starts as the
     * same reference as uomList.
     */
    public SpinnerUomArrayAdapter(Context context, List<Uom> uomList, boolean displayFull) {
        super(context, 0);

        this.uomList = uomList;
        this.filteredUomList = uomList;
        this.displayFull = displayFull;
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                super.convertResultToString(resultValue);
                return ((Uom) resultValue).getCode();
            }
        };
        notifyDataSetChanged();
    }

    /**
     * Null clears the type filter by pointing back at the full list. Otherwise only units whose
     * type string equals the constant's name are kept, in a new list, so uomList is untouched.
     * Positions handed out before this call can refer to different units afterwards.
     */
    public void filterByUomTypeConst(UomTypeConst uomTypeConst) {
        if(uomTypeConst == null) {
            filteredUomList = uomList;
        } else {
            filteredUomList = uomList.stream()
                    .filter(uom -> uomTypeConst.getName().equals(uom.getType()))
                    .collect(Collectors.toList());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With displayFull set, the closed spinner uses the name-and-code layout; otherwise it
        // uses the code-only layout. getDropDownView always uses name-and-code.
        if(displayFull) {
            return getAbbreviatedView(position, convertView, parent);
        } else {
            return createView(position, convertView, parent);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getAbbreviatedView(position, convertView, parent);
    }

    /**
     * A recycled row is re-bound through the generated binding, which assumes convertView was
     * inflated from this same layout. The code label is formatted through the lbl_paren string
     * resource.
     */
    private LinearLayout getAbbreviatedView(int position, View convertView, ViewGroup parent) {
        AdapterSpinnerUomBinding binding;
        if(convertView == null) {
            binding = AdapterSpinnerUomBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        } else {
            binding = AdapterSpinnerUomBinding.bind(convertView);
        }

        Uom uom = filteredUomList.get(position);
        binding.lblUomName.setText(uom.getName());
        binding.lblUomCode.setText(getContext().getResources().getString(R.string.lbl_paren, uom.getCode()));

        return binding.getRoot();
    }

    private View createView(int position, View convertView, ViewGroup parent) {
        AdapterSpinnerUomCodeBinding binding;
        if(convertView == null) {
            binding = AdapterSpinnerUomCodeBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        } else {
            binding = AdapterSpinnerUomCodeBinding.bind(convertView);
        }

        Uom uom = filteredUomList.get(position);
        binding.lblUomCode.setText(uom.getCode());

        return binding.getRoot();
    }

    /**
     * Returns the filtered list, not the full one.
     */
    public List<Uom> getUomList() {
        return filteredUomList;
    }

    @Override
    public Uom getItem(int position) {
        return filteredUomList.get(position);
    }

    /**
     * Looks for an exact, case-sensitive code match among the filtered units only, and returns
     * null when nothing matches.
     */
    public Uom getItem(String uomCode) {
        return filteredUomList.stream().filter(uom -> uom.getCode().equals(uomCode)).findAny().orElse(null);
    }

    @Override
    public int getCount() {
        return filteredUomList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}

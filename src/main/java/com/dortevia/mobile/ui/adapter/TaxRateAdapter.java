/*
 * Backs a tax-rate picker that shows each rate's name. The list comes through the constructor or
 * through setTaxRateList. When allowBlank is set and Util.isUs is false, a rate with a blank name
 * is placed first. setSelected appends an inactive rate that is not already present, and getCount
 * always leaves out the last entry whenever that entry is inactive.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.helper.FbFilter;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class TaxRateAdapter extends BaseAdapter implements Filterable {

    private List<TaxRate> taxRateList;
    private final LayoutInflater inflater;
    /**
     * Kept for the Util.isUs check in setTaxRateList.
     */
    private Context context;
    private final Filter filter;
    private boolean allowBlank;

    public TaxRateAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                super.convertResultToString(resultValue);
                return ((TaxRate) resultValue).getName();
            }
        };
    }

    /**
     * This is the only constructor that sets allowBlank. The flag takes effect on the next
     * setTaxRateList call.
     */
    public TaxRateAdapter(Context context, boolean allowBlank) {
        this(context);
        this.allowBlank = allowBlank;
    }

    /**
     * setTaxRateList runs while allowBlank is still false, so this path never inserts a blank
     * entry.
     */
    public TaxRateAdapter(Context context, List<TaxRate> taxRateList) {
        this(context);

        setTaxRateList(taxRateList);
        this.context = context;
    }

    /**
     * Only a non-null, inactive rate that contains() does not find is appended, and it goes onto
     * the list given to setTaxRateList. Any other argument just triggers a refresh.
     */
    public void setSelected(TaxRate taxRate) {
        if(taxRate != null && !taxRate.isActiveFlag() && !taxRateList.contains(taxRate)) {
            taxRateList.add(taxRate);
        }
        notifyDataSetChanged();
    }

    /**
     * The blank entry is inserted only when the first entry's id is positive. It goes into the
     * caller's own list, not a copy.
     */
    public void setTaxRateList(List<TaxRate> taxRateList) {
        if(allowBlank && !Util.isUs(context) && !Util.isEmpty(taxRateList) && taxRateList.get(0).getId() > 0) {
            TaxRate blankTaxRate = new TaxRate();
            blankTaxRate.setName("");
            taxRateList.add(0, blankTaxRate);
        }
        this.taxRateList = taxRateList;
        notifyDataSetChanged();
    }


    /**
     * Case-insensitive name match. It returns 0 when nothing matches, which is the blank entry's
     * position when one was inserted.
     */
    public int getIndex(String taxRateName) {
        for (int i = 0; i < taxRateList.size(); i++) {
            TaxRate taxRate = taxRateList.get(i);
            if(taxRate.getName().equalsIgnoreCase(taxRateName)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same fallback to 0 when no id matches.
     */
    public int getIndex(int taxRateId) {
        for (int i = 0; i < taxRateList.size(); i++) {
            TaxRate taxRate = taxRateList.get(i);
            if(taxRate.getId() == taxRateId) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getCount() {
        // Example: 4 rates with an inactive last one give a count of 3, so position 3 is never
        // shown, although getItem(3) still returns it.
        if(taxRateList == null || taxRateList.isEmpty())
            return 0;
            // if last in list is inactive, don't include it in returned count
        else
            return taxRateList
                    .get(taxRateList.size() - 1)
                    .isActiveFlag()
                    ? taxRateList.size()
                    : taxRateList.size()-1;
    }

    @Override
    public Object getItem(int position) {
        return taxRateList == null ? null : taxRateList.get(position);
    }

    /**
     * Exact, case-sensitive match, unlike getIndex(String). The name argument must be non-null.
     */
    public TaxRate getItem(String name) {
        if (taxRateList == null) {
            return null;
        }

        for (TaxRate taxRate : taxRateList) {
            if (name.equals(taxRate.getName())) {
                return taxRate;
            }
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return taxRateList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    private View buildView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item_type, parent, false);
        }
        TaxRate taxRate = taxRateList.get(position);
        TextView textView = convertView.findViewById(R.id.txtTitle);
        textView.setText(taxRate.getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = buildView(position, convertView, parent);
        FbRecyclerView.Companion.applyZebraStriping(position, view);
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}

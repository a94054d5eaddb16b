/*
 * Backs a country drop-down in which rows show country names while the filter turns a chosen
 * country into its code. setCountryList puts a blank entry with an empty code at the head of the
 * given list, and the lookups return 0 or null when nothing matches. The two-argument lookups load
 * the list from the passed server list on first use if none has been set yet.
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
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private List<Country> countryList;
    private final FbFilter filter;

    public CountryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(final Object resultValue) {
                super.convertResultToString(resultValue);
                return ((Country) resultValue).getCode();
            }
        };
    }

    /**
     * Keeps the caller's list and inserts into it, so the caller sees the blank entry too. The
     * entry is added only when the list is non-empty and its first entry's id is nonzero.
     */
    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;

        // add a blank one to the list
        if (!Util.isEmpty(countryList) && countryList.get(0).getId() != 0) {
            Country country = new Country();
            country.setCode("");
            countryList.add(0, country);
        }

        notifyDataSetChanged();
    }

    /**
     * Matches either the code or the name, ignoring case, and checks the code first on each entry,
     * so "us" or a full country name both find their entry. No match gives 0.
     */
    public int getIndex(String countryCodeOrName, List<Country> countryListServer) {
        if (countryList == null)
            setCountryList(countryListServer);

        for (int i = 0; i < countryList.size(); i++) {
            Country country = countryList.get(i);
            if (country.getCode().equalsIgnoreCase(countryCodeOrName))
                return i;
            if (country.getName() != null && country.getName().equalsIgnoreCase(countryCodeOrName))
                return i;
        }

        return 0;
    }

    /**
     * Uses the same matching as getIndex but returns the country itself, or null when nothing
     * matches.
     */
    public Country getItem(String countryCodeOrName, List<Country> countryListServer) {
        if (countryList == null)
            setCountryList(countryListServer);

        for (int i = 0; i < countryList.size(); i++) {
            Country country = countryList.get(i);
            if (country.getCode().equalsIgnoreCase(countryCodeOrName))
                return country;
            if (country.getName() != null && country.getName().equalsIgnoreCase(countryCodeOrName))
                return country;
        }

        return null;
    }

    @Override
    public int getCount() {
        if (countryList == null)
            return 0;
        return countryList.size();
    }

    @Override
    public Object getItem(int position) {
        if (countryList == null)
            return null;
        return countryList.get(position);
    }

    /**
     * Does not load a list by itself, so it returns null until setCountryList or a two-argument
     * lookup has run.
     */
    public Country getItem(String countryCodeOrName) {
        if (countryList == null)
            return null;

        for (Country country : countryList) {
            if (country.getCode().equalsIgnoreCase(countryCodeOrName))
                return country;

            if (country.getName() != null && country.getName().equalsIgnoreCase(countryCodeOrName))
                return country;
        }
        return null;
    }

    /**
     * Positions serve as item ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return buildView(position, view, viewGroup);
    }

    /**
     * Reuses the recycled view when one is given. The row shows the country name, while the
     * filter's text for the same entry is the code.
     */
    private View buildView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_item_type, viewGroup, false);
        }

        Country country = countryList.get(position);

        TextView textView = view.findViewById(R.id.txtTitle);
        textView.setText(country.getName());

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        view = buildView(position, view, viewGroup);

        FbRecyclerView.Companion.applyZebraStriping(position, view);

        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}

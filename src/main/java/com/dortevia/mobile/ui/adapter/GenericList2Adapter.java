/*
 * ArrayAdapter over SpinnerItem values that shows each item's spinner name in a title row, both in
 * the closed view and in the drop-down. It keeps its own list reference, and getItem and getCount
 * read that list, so setList swaps the data and refreshes. setSelected can append one item whose
 * name is missing. getCount then reports one fewer than the list holds, comparing against the size
 * recorded by the first constructor or by setList. The filter converts a result back to text using
 * the item's spinner name.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.dortevia.mobile.databinding.AdapterItemTypeBinding;
import com.dortevia.mobile.helper.FbFilter;

import java.util.ArrayList;
import java.util.List;

public class GenericList2Adapter<T extends SpinnerItem> extends ArrayAdapter<T> {

    /**
     * Any later difference from this size is treated as one appended item. For example, after
     * setList with 3 items, setSelected adds a fourth and getCount still returns 3.
     */
    private int originalListSize;
    private List<T> list;
    /**
     * Field initializers run after the super constructor call, so getContext() already returns the
     * adapter's context here.
     */
    private final FbFilter filter = new FbFilter(getContext()) {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The superclass result is discarded, and the item's spinner name is returned as the
            // text for a chosen filter result.
            super.convertResultToString(resultValue);
            return ((T) resultValue).getSpinnerItemName();
        }
    };

    public GenericList2Adapter(Context context, List<T> list) {
        super(context, 0, list);
        this.list = list;
        originalListSize = list.size();
    }

    /**
     * originalListSize stays 0 here. If setSelected then appends one item, getCount returns 1 - 1
     * = 0 until setList is called.
     */
    public GenericList2Adapter(Context context) {
        super(context, 0);
        this.list = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItemTypeBinding adapterItemTypeBinding;
        // A recycled row is rebound instead of inflated again, and a new row is inflated without a
        // parent.
        if (convertView != null)
            adapterItemTypeBinding = AdapterItemTypeBinding.bind(convertView);
        else
            adapterItemTypeBinding = AdapterItemTypeBinding.inflate(LayoutInflater.from(getContext()));

        T spinnerItem = getItem(position);
        if (spinnerItem != null)
            adapterItemTypeBinding.txtTitle.setText(spinnerItem.getSpinnerItemName());
        return adapterItemTypeBinding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        AdapterItemTypeBinding adapterItemTypeBinding;
        if (convertView != null)
            adapterItemTypeBinding = AdapterItemTypeBinding.bind(convertView);
        else
            adapterItemTypeBinding = AdapterItemTypeBinding.inflate(LayoutInflater.from(getContext()));

        T spinnerItem = getItem(position);
        adapterItemTypeBinding.txtTitle.setText(spinnerItem.getSpinnerItemName());
        return adapterItemTypeBinding.getRoot();
    }

    public void setList(List<T> list) {
        this.list = list;
        originalListSize = list.size();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return this.list.get(position);
    }
    /**
     * Scans the whole held list, including any item appended by setSelected. It returns the first
     * exact, case-sensitive name match, or null if none matches.
     */
    public T getItem(String itemName) {
        for(T spinnerItem : list) {
            if(spinnerItem.getSpinnerItemName().equals(itemName)) {
                return spinnerItem;
            }
        }
        return null;
    }

    public void setSelected(T selectedItem) {

        if(selectedItem == null) return;

        // Uses a case-insensitive match, unlike getItem(String): "Cash" and "cash" count as the
        // same item, so nothing is appended.
        for(int i=0; i<list.size(); i++){
            if(list.get(i).getSpinnerItemName().equalsIgnoreCase(selectedItem.getSpinnerItemName())) return;
        }
        // Adds to the same list object that was passed in, so the caller's list grows too.
        list.add(selectedItem);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.list == null) {
            return 0;
        }
        // an item appended by setSelected is not counted
        if (originalListSize != this.list.size()) {
            return this.list.size() - 1;
        } else
            return this.list.size();

    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}

/*
 * BaseAdapter for spinners that shows each SpinnerItem's name in a data row, with an optional
 * fixed text size and zebra-striped drop-down rows. The list arrives through setList, which also
 * records its size. setSelected appends an item whose name is missing, and getCount then hides one
 * entry. getIndex turns a name into a position.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;

import java.util.List;

public class GenericListAdapter<T extends SpinnerItem> extends BaseAdapter {
    private final LayoutInflater inflater;

    private int originalListSize;
    private List<T> spinnerItemList;
    /**
     * Passed to setTextSize(float), which uses scaled pixels. The value 0, the default with the
     * one-argument constructor, leaves the layout's own size.
     */
    private float dataTextSize;


    public GenericListAdapter(Context context, float dataTextSize) {
        // Chains to the other constructor so the inflater is set before the text size.
        this(context);
        this.dataTextSize = dataTextSize;
    }

    public GenericListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before getIndex, setSelected or building views, because those read the list
     * without a null check. getCount, getItem and getItemId return 0 or null while no list is set.
     */
    public void setList(List<T> spinnerItemList) {
        this.spinnerItemList = spinnerItemList;
        originalListSize = spinnerItemList.size();
        notifyDataSetChanged();
    }

    /**
     * The match is case-insensitive and items with a null name are skipped. When nothing matches
     * it falls back to 0, the first row. For example, with ["Daily", "Weekly"], "weekly" gives 1
     * and "Monthly" gives 0.
     */
    public int getIndex(String selectedName) {

        for (int i = 0; i < this.spinnerItemList.size(); i++) {
            String iterName = this.spinnerItemList.get(i).getSpinnerItemName();
            if (iterName != null && iterName.equalsIgnoreCase(selectedName)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        if (this.spinnerItemList == null) {
            return 0;
        }
        // an item appended by setSelected is not counted
        if (originalListSize != this.spinnerItemList.size()) {
            return this.spinnerItemList.size() - 1;
        } else
            return this.spinnerItemList.size();

    }

    @Override
    public T getItem(int i) {
        if (this.spinnerItemList == null) {
            return null;
        }
        return spinnerItemList.get(i);
    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int i) {
        if (this.spinnerItemList == null) {
            return 0;
        }
        return i;
    }

    public void setSelected(T selectedItem) {

        if(selectedItem == null) return;

        for(int i = 0; i< spinnerItemList.size(); i++){
            SpinnerItem spinnerItem = spinnerItemList.get(i);
            // equalsIgnoreCase is called on the new item's name, so an existing item with a null
            // name simply does not match.
            if(selectedItem.getSpinnerItemName().equalsIgnoreCase(spinnerItem.getSpinnerItemName())) return;
        }
        spinnerItemList.add(selectedItem);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        return buildView(pos, view, viewGroup);
    }

    private View buildView(int pos, View convertView, ViewGroup parent) {
        View listItem;

        // Reuses the recycled row when one is offered, otherwise inflates a new row into the
        // parent's layout params without attaching it.
        if (convertView == null) {
            listItem = this.inflater.inflate(R.layout.adapter_spinner_data, parent, false);
        } else {
            listItem = convertView;
        }

        String thisItem = this.spinnerItemList.get(pos).getSpinnerItemName();

        TextView txtList = listItem.findViewById(R.id.txtData);

        txtList.setText(thisItem);

        // Zero means no size was given, so the size from the layout is kept.
        if (dataTextSize != 0)
            txtList.setTextSize(dataTextSize);

        return listItem;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = buildView(position, convertView, parent);
        // Only drop-down rows are striped by position; the closed spinner view comes from the same
        // buildView without striping.
        FbRecyclerView.Companion.applyZebraStriping(position, view);
        return view;
    }
}

/*
 * BaseAdapter over plain strings, showing each string in a title row, with zebra-striped drop-down
 * rows. It also provides a filter that converts a result back to text by returning the string
 * itself. The list may be absent: getCount, getItem, getItemId and getIndex treat a null list as
 * empty, and the single-argument constructor leaves it null until setNameList.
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
import com.dortevia.mobile.ui.FbRecyclerView;

import java.util.List;

public class GenericStringListAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    private List<String> nameList;
    /**
     * Created in the constructor because it needs the inflater's context.
     */
    private final Filter filter;

    public GenericStringListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        filter = new FbFilter(inflater.getContext()) {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The superclass result is ignored, and the result value itself is returned as the
                // text.
                super.convertResultToString(resultValue);
                return (String) resultValue;
            }
        };
    }

    /**
     * Runs the single-argument constructor first, so the inflater and filter exist before the list
     * is stored.
     */
    public GenericStringListAdapter(Context context, List<String> nameList) {
        this(context);
        this.nameList = nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive lookup. No match and a null list both give 0, so the first entry is the
     * fallback. For example, with ["Daily", "Weekly"], "WEEKLY" gives 1.
     */
    public int getIndex(String selectedName) {
        if (nameList == null) {
            return 0;
        }
        for (int i = 0; i < nameList.size(); i++) {
            if (nameList.get(i).equalsIgnoreCase(selectedName)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        if (nameList == null) {
            return 0;
        }
        return nameList.size();
    }

    @Override
    public Object getItem(int i) {
        if (nameList == null) {
            return null;
        }
        return nameList.get(i);
    }

    @Override
    public long getItemId(int i) {
        if (nameList == null) {
            return 0;
        }
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        return buildView(pos, view, viewGroup);
    }

    /**
     * Shared by getView and getDropDownView. The framework asks only for positions below getCount,
     * which is 0 for a null list, so nameList is set whenever this runs.
     */
    private View buildView(final int pos, View convertView, ViewGroup parent) {
        View listItem;

        if (convertView == null) {
            listItem = inflater.inflate(R.layout.adapter_item_type, parent, false);
        } else {
            listItem = convertView;
        }

        String thisItem = nameList.get(pos);
        TextView weeklyTxt = listItem.findViewById(R.id.txtTitle);
        weeklyTxt.setText(thisItem);

        return listItem;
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

/*
 * Supplies LocationGroup names to a list or spinner-style widget through BaseAdapter. It offers
 * lookups by name and by id, plus a filter whose results convert to the group's name. Rows inflate
 * adapter_item_type and show the group name, and drop-down rows also get zebra striping by
 * position. setLocationGroupList replaces the list and notifies observers.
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
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class LocationGroupAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private List<LocationGroup> locationGroupList;
    private final Filter filter;

    public LocationGroupAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        // Overrides the FbFilter conversion so a chosen result becomes the group's name; the
        // superclass result is discarded.
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                super.convertResultToString(resultValue);
                LocationGroup group = (LocationGroup) resultValue;
                return group.getName();
            }
        };
    }

    public void setLocationGroupList(List<LocationGroup> _list) {
        locationGroupList = _list;
        notifyDataSetChanged();
    }

    /**
     * Name match ignores case, so "warehouse" finds "Warehouse". An empty list or no match also
     * returns 0, so an unknown name maps to the first index.
     */
    public int getIndex(String locGroupName) {
        if (Util.isEmpty(locationGroupList)) {
            return 0;
        }
        for (int i = 0; i < locationGroupList.size(); i++) {
            LocationGroup group = locationGroupList.get(i);
            if (group.getName().equalsIgnoreCase(locGroupName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Finds a group by id; returns null when the list is empty or no group has that id.
     */
    public LocationGroup getItem(long locGroupId) {
        if (Util.isEmpty(locationGroupList)) {
            return null;
        }
        for (int i = 0; i < locationGroupList.size(); i++) {
            LocationGroup group = locationGroupList.get(i);
            if (group.getId() == locGroupId) {
                return group;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return locationGroupList == null ? 0 : locationGroupList.size();
    }

    @Override
    public Object getItem(int position) {
        return locationGroupList == null ? null : locationGroupList.get(position);
    }

    /**
     * Unlike getIndex, this match is case-sensitive, so "warehouse" does not find "Warehouse".
     */
    public LocationGroup getItem(String locGroupName) {
        if (locationGroupList == null) {
            return null;
        }
        for (LocationGroup group : locationGroupList) {
            if (locGroupName.equals(group.getName())) {
                return group;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, or 0 while no list is set.
        return locationGroupList == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    private View buildView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Reuses convertView and inflates the row layout only when none is handed in.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.adapter_item_type, parent, false);
        }

        LocationGroup group = locationGroupList.get(position);

        TextView textView = rowView.findViewById(R.id.txtTitle);
        textView.setText(group.getName());

        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View rowView = buildView(position, convertView, parent);
        // Only drop-down rows are striped; the view returned by getView is not.
        FbRecyclerView.Companion.applyZebraStriping(position, rowView);
        return rowView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

}

/*
 * Backs a drop-down of custom field list items that starts with a blank choice.
 * setCustomListItemList stores the items with an empty item at the head. getIndex maps a stored
 * item name back to a position and falls back to 0. Rows and the filter both use the item name.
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
import com.dortevia.mobile.objects.setup.CustomListItem;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldListAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private List<CustomListItem> customListItemList;
    private final Filter filter;

    public CustomFieldListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        filter = new FbFilter(context) {
            @Override
            public CharSequence convertResultToString(final Object resultValue) {
                return ((CustomListItem) resultValue).getName();
            }
        };
    }

    /**
     * For a null or empty list according to Util.isEmpty, the adapter switches to its own one-item
     * list and leaves the caller's list alone. Otherwise it inserts a new empty item at the head
     * of the caller's list itself, unless the first item's id is already 0.
     */
    public void setCustomListItemList(List<CustomListItem> customListItemList) {
        this.customListItemList = customListItemList;

        // add a blank one to the list
        if (Util.isEmpty(customListItemList)) {
            List<CustomListItem> localCustomListItemList = new ArrayList<>();
            CustomListItem customListItem = new CustomListItem();
            localCustomListItemList.add(customListItem);
            this.customListItemList = localCustomListItemList;
        } else if (customListItemList.get(0).getId() != 0) {
            customListItemList.add(0, new CustomListItem());
        }

        notifyDataSetChanged();

    }

    /**
     * Compares names ignoring case. An empty name or no match gives 0, the position of the leading
     * item.
     */
    public int getIndex(String listItemName) {
        if (Util.isEmpty(listItemName))
            return 0;
        for (int i = 0; i < customListItemList.size(); i++) {
            if (listItemName.equalsIgnoreCase(customListItemList.get(i).getName()))
                return i;
        }

        return 0;
    }

    @Override
    public int getCount() {
        if (customListItemList == null)
            return 0;
        return customListItemList.size();
    }

    @Override
    public Object getItem(int position) {
        if (customListItemList == null)
            return null;
        return customListItemList.get(position);
    }

    /**
     * Uses the item's own id, or 0 when no list is set.
     */
    @Override
    public long getItemId(int position) {
        if (customListItemList == null)
            return 0;
        return customListItemList.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return buildView(position, view, viewGroup);
    }

    /**
     * Reuses the recycled view when one is given and shows the item name.
     */
    private View buildView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_item_type, viewGroup, false);
        }

        CustomListItem customListItem = customListItemList.get(position);

        TextView textView = view.findViewById(R.id.txtTitle);
        textView.setText(customListItem.getName());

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

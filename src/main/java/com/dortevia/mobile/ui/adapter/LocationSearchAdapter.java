/*
 * Shows a searchable list of locations split by header rows, and marks the row whose full name
 * equals the location given at construction. setList turns Location objects into header and
 * location rows and keeps them as the master list. It also copies them into the displayed list.
 * The Filter from getFilter rebuilds the displayed list from the master list, while binding,
 * counting, view types and clicks all read the displayed list. Row type 0 is a header and type 1 a
 * location, and that type picks both the layout and the cast.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.helper.HeaderItem;
import com.dortevia.mobile.helper.HeaderListHelper;
import com.dortevia.mobile.helper.ListItem;
import com.dortevia.mobile.helper.LocationItem;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.ui.HeaderViewHolder;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends FbRecyclerViewAdapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * Compared with each location's full name, not with the name shown in the row.
     */
    private final String selectedLocation;
    /**
     * Master list of header and location rows; the filter always starts from it, never from the
     * displayed list.
     */
    private List<ListItem> locationList;
    private final RecyclerViewItemClickListener listener;
    /**
     * Rows currently shown; adapter positions index into this list. It is null until setList runs,
     * so getItemCount reports zero before then.
     */
    private List<ListItem> filteredLocationList;

    public LocationSearchAdapter(Context context, String selectedLocation, RecyclerViewItemClickListener listener) {
        this.selectedLocation = selectedLocation;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both lists are created on the first call and reused after that; each call clears them and
     * refills them, so earlier rows and any active filter result are dropped.
     */
    public void setList(List<Location> list) {
        if (locationList == null) {
            locationList = new ArrayList<>();
        }
        if (filteredLocationList == null) {
            filteredLocationList = new ArrayList<>();
        }
        locationList.clear();
        locationList.addAll(HeaderListHelper.INSTANCE.getLocationWithHeader(list));
        filteredLocationList.clear();
        filteredLocationList.addAll(locationList);
        updateList(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view;
        // Type 0 gets the header layout; every other type gets the location row layout.
        if (viewType == 0) {
            view = (ViewGroup) inflater.inflate(R.layout.adapter_list_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            view = (ViewGroup) inflater.inflate(R.layout.adapter_location_list_item, parent, false);
            viewHolder = new LocationViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only types 0 and 1 bind anything; a row of any other type is left as inflated.
        int viewType = filteredLocationList.get(position).getType();

        if (viewType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            HeaderItem headerItem = (HeaderItem) filteredLocationList.get(position);
            headerViewHolder.getHeaderTextView().setText(headerItem.getHeaderTitle());

        }
        if (viewType == 1) {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            LocationItem locationItem = (LocationItem) filteredLocationList.get(position);
            locationViewHolder.itemTextView.setText(locationItem.getLocation().getName());
            // The tag number is passed as a string argument to the lbl_paren string resource.
            locationViewHolder.locationNumTextView.setText(context.getResources().getString(R.string.lbl_paren, String.valueOf(locationItem.getLocation().getTagNum())));

            // Both branches set visibility, so a recycled holder never keeps the check mark from a
            // row it showed earlier.
            if (locationItem.getLocation().getFullName().equals(selectedLocation)) {
                locationViewHolder.selected.setVisibility(View.VISIBLE);
            } else {
                locationViewHolder.selected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (filteredLocationList == null) ? 0 : filteredLocationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This type is what onCreateViewHolder receives, so it must agree with the casts in
        // onBindViewHolder.
        return filteredLocationList.get(position).getType();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query shows the master list itself rather than a copy.
                if (Util.isEmpty(charString)) {
                    filteredLocationList = locationList;
                } else {
                    List<ListItem> filteredList = new ArrayList<>();
                    for (ListItem row : locationList) {

                        // Header rows pass every query, so a header stays in the result even when
                        // none of its locations match.
                        if (row.getType() == 0) {
                            filteredList.add(row);
                        } else if (row.getType() == 1) {
                            // The name match ignores case, while the tag number is matched as a
                            // plain substring; for example, query "ab" matches the name "Lab 2",
                            // and query "12" matches tag 3120.
                            LocationItem locationItem = (LocationItem) row;
                            // match on location name or tag number
                            if (locationItem.getLocation().getName().toLowerCase().contains(charString.toLowerCase()) || String.valueOf(locationItem.getLocation().getTagNum()).contains(charString)) {
                                filteredList.add(locationItem);
                            }
                        }
                    }

                    filteredLocationList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredLocationList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Under the Filter contract this runs on the main thread after performFiltering,
                // and then the base adapter is asked to refresh the shown rows.
                filteredLocationList = (ArrayList<ListItem>) filterResults.values;
                updateList(true);
            }
        };
    }

    public String getSelectedLocation() {
        return selectedLocation;
    }

    /**
     * Receives the Location behind a tapped location row; header rows have no click handler.
     */
    public interface RecyclerViewItemClickListener {
        void clickOnItem(Location location);
    }

    private class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView selected;
        TextView itemTextView;
        TextView locationNumTextView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            selected = itemView.findViewById(R.id.selectedLocation);
            itemTextView = itemView.findViewById(R.id.locationItem);
            locationNumTextView = itemView.findViewById(R.id.locationNum);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position indexes the displayed list, so after filtering it maps to the
            // filtered row; the cast holds because only location holders register this listener.
            LocationItem item = (LocationItem) filteredLocationList.get(getAdapterPosition());
            listener.clickOnItem(item.getLocation());
        }
    }
}

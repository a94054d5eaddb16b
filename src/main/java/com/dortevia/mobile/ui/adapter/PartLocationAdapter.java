/*
 * Feeds a RecyclerView with part-location rows and narrows them by a part-number search. Two lists
 * are kept: the full list, set through setPartLocationList, and a filtered list that drives the
 * item count, binding and click lookups. Setting the full list resets the filtered one to the same
 * reference. The Filter from getFilter rebuilds the filtered list from the full list and refreshes
 * the view when results are published, and row clicks reach the Listener only for locations that
 * have tracking.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterPartLocationBinding;
import com.dortevia.mobile.objects.inventory.PartLocation;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PartLocationAdapter extends FbRecyclerViewAdapter<PartLocationAdapter.ViewHolder> implements Filterable {

    private final Listener listener;
    /**
     * Full, unfiltered source that every non-empty search scans, so it must be set before such a
     * search runs.
     */
    private List<PartLocation> partLocationList;
    /**
     * What is shown: adapter positions in binding and in the click handler index into this list,
     * not into partLocationList.
     */
    private List<PartLocation> filteredPartLocationList;

    public PartLocationAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setPartLocationList(List<PartLocation> partLocationList) {
        // Both fields point to the same list, so any earlier search result is dropped until the
        // next filter runs.
        this.filteredPartLocationList = partLocationList;
        this.partLocationList = partLocationList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PartLocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        AdapterPartLocationBinding itemBinding = AdapterPartLocationBinding.inflate(inflater, parent, false);

        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PartLocationAdapter.ViewHolder holder, int position) {

        PartLocation partLocation = filteredPartLocationList.get(position);

        holder.binding.txtPartName.setText(partLocation.getPartNum());

        // Starts from the fallback string resource and keeps it when Util.isEmpty reports the
        // description empty.
        String partDescription = holder.binding.getRoot().getContext().getString(R.string.no_description_avail);
        if (!Util.isEmpty(partLocation.getPartDescription())) {
            partDescription = partLocation.getPartDescription();
        }
        holder.binding.txtDescription.setText(partDescription);

        // The raw quantity is formatted through Quantity, then inserted with the unit-of-measure
        // code into the location_view_search_part_qty format string.
        holder.binding.txtQty.setText(String.valueOf(holder.binding.getRoot().getContext().getResources().getString(R.string.location_view_search_part_qty, new Quantity(partLocation.getQty()).toString(), partLocation.getUomCode())));

        if (partLocation.isHasTracking()) {
            holder.binding.lblTracking.setVisibility(View.VISIBLE);
            holder.binding.imgChevron.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label and chevron's layout space reserved on
            // untracked rows.
            holder.binding.lblTracking.setVisibility(View.INVISIBLE);
            holder.binding.imgChevron.setVisibility(View.INVISIBLE);
        }
    }

    public List<PartLocation> getPartLocationList() {
        return partLocationList;
    }

    public List<PartLocation> getFilteredPartLocationList() {
        return filteredPartLocationList;
    }

    /**
     * Replaces only the shown list and does not call notifyDataSetChanged, so the caller must
     * refresh the view itself.
     */
    public void setFilteredPartLocationList(List<PartLocation> filteredPartLocationList) {
        this.filteredPartLocationList = filteredPartLocationList;
    }

    @Override
    public int getItemCount() {
        // The list is null until one is set, so the adapter reports zero rows instead of throwing.
        if (filteredPartLocationList == null) {
            return 0;
        } else {
            return filteredPartLocationList.size();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final AdapterPartLocationBinding binding;

        public ViewHolder(AdapterPartLocationBinding itemBinding) {
            super(itemBinding.getRoot());

            this.binding = itemBinding;

            itemBinding.getRoot().setOnClickListener(v -> {
                // getAdapterPosition gives the holder's current place, so the tapped row is looked
                // up in the list as currently shown.
                PartLocation tag = filteredPartLocationList.get(getAdapterPosition());

                // Only fire off click event for those with tracking
                if (tag.isHasTracking()) {
                    listener.onClick(tag.getLocationId(), tag.getPartNum(), tag.getTagIdList());
                }
            });
        }
    }

    public interface Listener {
        void onClick(int locationId, String partNum, List<String> trackingTagList);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, but every instance writes the same adapter fields.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String searchText = constraint.toString();

                // An empty search restores the full list; for example, clearing "ab" shows every
                // row again.
                if (Util.isEmpty(searchText)) {
                    filteredPartLocationList = partLocationList;
                } else {
                    ArrayList<PartLocation> filteredList = new ArrayList<>();
                    for (PartLocation row : partLocationList) {
                        // case-insensitive match on the part number
                        if (row.getPartNum().toLowerCase().contains(searchText.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filteredPartLocationList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The results carry the list just assigned, and publishResults assigns it again
                // before notifying.
                filterResults.values = filteredPartLocationList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredPartLocationList = (ArrayList<PartLocation>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

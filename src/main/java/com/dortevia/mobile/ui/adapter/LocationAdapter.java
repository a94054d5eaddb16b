/*
 * Shows LightLocation rows (name, description, tag number and group) from a sorted copy of the
 * location list. Inactive locations are greyed out and their chevron is hidden. The caller
 * supplies the list with a sort order; the adapter keeps that list as originalLocationList and
 * binds from sortedLocationList. Taps on active rows pass the location id to
 * LocationAdapterListener, and taps on inactive rows do nothing.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterLocationBinding;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.setup.LightLocation;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.SingleClickListener;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends FbRecyclerViewAdapter<LocationAdapter.ViewHolder> {

    /**
     * The list as handed in by the caller, kept in its own order so a later sort order can be
     * applied to it again.
     */
    private List<LightLocation> originalLocationList;
    /**
     * Binding and click lookup both index into this copy, so positions always refer to the sorted
     * order.
     */
    private List<LightLocation> sortedLocationList;
    private LocationAdapterListener listener;

    public LocationAdapter(LocationAdapterListener _listener) {
        listener = _listener;
    }

    public void setOriginalLocationList(List<LightLocation> _list, SortConst _sortConst, boolean mode) {
        // A new list replaces the stored one only when none is stored yet or mode is true.
        // Otherwise _list is ignored and the stored list is only re-sorted by _sortConst; for
        // example, mode false after a first load changes just the order.
        if (Util.isEmpty(originalLocationList) || mode) {
            originalLocationList = _list;
        }
        // Copies before sorting, so the stored original keeps its order.
        sortedLocationList = new ArrayList<>(originalLocationList);
        Util.sort(sortedLocationList, _sortConst);
        updateList(true);
    }

    /**
     * Clears the stored list objects in place, including the list instance the caller passed in,
     * then calls updateList.
     */
    public void clear() {
        if (originalLocationList != null) {
            originalLocationList.clear();
        }
        if (sortedLocationList != null) {
            sortedLocationList.clear();
        }
        updateList(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterLocationBinding binding = AdapterLocationBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LightLocation location = sortedLocationList.get(position);
        holder.binding.txtName.setText(location.getName());

        // Missing or empty descriptions fall back to the no_description_avail text.
        String empty = holder.binding.getRoot().getContext().getString(R.string.no_description_avail);
        String desc = Util.isEmpty(location.getDescription()) ? empty : location.getDescription();
        holder.binding.txtDescription.setText(desc);

        holder.binding.txtNumber.setText(String.valueOf(location.getTagNum()));

        holder.binding.txtLocationGroup.setText(location.getGroupName());

        int color;
        Resources res = holder.binding.getRoot().getContext().getResources();
        color = res.getColor(R.color.black_color);

        // INVISIBLE rather than GONE keeps the chevron's space, so inactive rows keep the same
        // layout as active ones.
        if (!location.isActive()) {
            color = res.getColor(R.color.light_grey_color);
            holder.binding.imgChevron.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.imgChevron.setVisibility(View.VISIBLE);
        }

        holder.binding.txtName.setTextColor(color);
        holder.binding.txtDescription.setTextColor(color);
        holder.binding.txtNumber.setTextColor(color);
        holder.binding.txtLocationGroup.setTextColor(color);

        // mutate() keeps this row's tint from changing other rows' chevrons that share the
        // drawable's state.
        Drawable drawable = holder.binding.imgChevron.getDrawable().mutate();
        DrawableCompat.setTint(drawable, color);
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the adapter reports 0 rows.
        return sortedLocationList == null ? 0 : sortedLocationList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AdapterLocationBinding binding;

        public ViewHolder(@NonNull AdapterLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new SingleClickListener(e -> {
                // The tap resolves the location through the current sorted list, and inactive
                // locations are ignored.
                LightLocation location = sortedLocationList.get(getAdapterPosition());
                if (location.isActive()) {
                    listener.onClick(location.getId());
                }
            }));
        }

    }

    public interface LocationAdapterListener {

        void onClick(int locationId);

    }

}

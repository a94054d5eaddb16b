package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterShipBinding;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Shipment search results. The unsorted original list is kept apart from the sorted copy that is
 * displayed.
 */
public class ShipAdapter extends FbRecyclerViewAdapter<ShipAdapter.ShipViewHolder> {

    private List<ShipmentSearch> sortedShipSearchList = new ArrayList<>();
    private List<ShipmentSearch> originalShipSearchList = new ArrayList<>();
    private final OnClickListener listener;

    public ShipAdapter(@NonNull OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * When the RecyclerView needs to display an item at a particular position, the onCreateViewHolder method is called.
     * In this method inflate the layout for list item.
     * @param viewGroup
     * @param viewType
     * @return
     */
    @Override
    public ShipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ShipViewHolder(AdapterShipBinding.inflate(inflater, viewGroup, false));
    }

    /**
     * After RecyclerView creates a ViewHolder, it calls onBindViewHolder. This is where to fill in the contents of the ViewHolder's itemView
     * @param shipViewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(ShipViewHolder shipViewHolder, int position) {
        // Striping depends on position, so it is applied again on every bind.
        FbRecyclerView.Companion.applyZebraStriping(position, shipViewHolder.binding.getRoot());
        ShipmentSearch model = sortedShipSearchList.get(position);
        shipViewHolder.setShipSearch(model);
    }

    /**
     * The item count is how many items are currently in the list. The getItemCount is used to calculate if the entire list has ended and to determine the scrollbar size.
     * @return
     */
    @Override
    public int getItemCount() {
        return sortedShipSearchList.size();
    }

    public void init(@NonNull List<ShipmentSearch> shipmentSearchList, @NonNull SortConst defaultSortConst, boolean isNewSearch) {
        sortedShipSearchList = shipmentSearchList;

        // The stored original is replaced only on a new search or when none is held yet. Otherwise
        // the list passed in is not what gets displayed, and the stored one is sorted again.
        if (Util.isEmpty(originalShipSearchList) || isNewSearch) {
            originalShipSearchList = shipmentSearchList;
        }

        // Sorting a copy keeps originalShipSearchList in its received order for later re-sorts
        // with another SortConst.
        sortedShipSearchList = new ArrayList<>(originalShipSearchList); // creates new arraylist with sortedShipSearchList having a copy of originalShipSearchList
        Util.sort(sortedShipSearchList, defaultSortConst);
        updateList(false);
    }

    /**
     * Returns the displayed list itself, in its current sort order.
     */
    public List<ShipmentSearch> getSortedShipSearchList() {
        return sortedShipSearchList;
    }

    /**
     * INNER CLASSES
     */

    class ShipViewHolder extends RecyclerView.ViewHolder {
        private ShipmentSearch shipSearch;
        private final AdapterShipBinding binding;

        ShipViewHolder(AdapterShipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Reads shipSearch when the tap happens, so it reports the shipment last bound to this
            // holder.
            this.binding.getRoot().setOnClickListener(v -> listener.itemClicked(shipSearch));
        }

        void setShipSearch(ShipmentSearch shipSearch) {
            this.shipSearch = shipSearch;

            binding.txtNumber.setText(shipSearch.getShipNumber());
            binding.txtDateScheduled.setText(Util.formatShortDate(shipSearch.getDateScheduled()));

            String carrierText;
            String customerText = shipSearch.getShipTo();

            // The service is appended only when present, giving "Carrier - Service". Otherwise
            // only the carrier is shown.
            if (!Util.isEmpty(shipSearch.getCarrierService())) {
                carrierText = shipSearch.getCarrier() + " - " + shipSearch.getCarrierService();
            } else {
                carrierText = shipSearch.getCarrier();
            }

            binding.txtCustomer.setText(customerText);
            binding.txtCarrier.setText(carrierText);
        }
    }

    /**
     * OTHER INNER CLASSES
     */

    public interface OnClickListener {
        void itemClicked(ShipmentSearch shipmentSearch);
    }
}

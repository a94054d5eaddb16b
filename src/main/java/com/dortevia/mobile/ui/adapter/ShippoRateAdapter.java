/*
 * Lists the shipping rates for one selected carrier. Rates that carry attribute badges come first,
 * and cheaper rates lead within each group. init or setCarrier sets the carrier, and every change
 * to the list or the carrier reruns updateList, which filters and sorts into filteredRateList and
 * then calls the base class refresh. Binding shows the name, terms, duration and cost, turns on
 * the rate's badge labels and adjusts a bar around the badge group. A tap on a row reports the
 * rate at that position.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterShippoRateItemBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class ShippoRateAdapter extends FbRecyclerViewAdapter<ShippoRateAdapter.ShippoRateAdapterViewHolder> {

    /**
     * Only assigned in updateList, so init must run before the adapter is counted or bound.
     * setShippoRateList also needs the carrier that init sets.
     */
    private List<ShippoRate> filteredRateList;
    private List<ShippoRate> shippoRateList;
    private CarrierConst selectedCarrierConst;
    private ShippoRateAdapterListener listener;

    public ShippoRateAdapter(@NonNull ShippoRateAdapterListener listener) {
        this.listener = listener;
    }

    public void init(@NonNull CarrierConst selectedCarrierConst, List<ShippoRate> shippoRateList) {
        this.shippoRateList = shippoRateList;
        this.selectedCarrierConst = selectedCarrierConst;

        updateList(this.shippoRateList);
    }

    /**
     * When the RecyclerView needs to display an item at a particular position, the onCreateViewHolder method is called.
     * In this method inflate the layout for list item.
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ShippoRateAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterShippoRateItemBinding binding = AdapterShippoRateItemBinding.inflate(inflater, parent, false);
        return new ShippoRateAdapterViewHolder(binding);
    }

    /**
     * After RecyclerView creates a ViewHolder, it calls onBindViewHolder. This is where to fill in the contents of the ViewHolder's itemView
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull ShippoRateAdapterViewHolder holder, int position) {
        ShippoRate shippoRate = filteredRateList.get(position);
        holder.binding.txtRateName.setText(shippoRate.getServicelevel().getName());
        holder.binding.txtDescription.setText(shippoRate.getDurationTerms());
        // Anything above one day reads as plural: 3 gives "3 days" and 1 gives "1 day".
        holder.binding.txtDuration.setText(String.format(Locale.getDefault(), "%d " + ((shippoRate.getEstimatedDays() > 1) ? "days" : "day"), shippoRate.getEstimatedDays()));
        // The rate's currency is attached to its amount object before the amount is turned into
        // text below.
        shippoRate.getAmount().setCurrencyCode(shippoRate.getCurrency());
        holder.binding.txtCost.setText(shippoRate.getAmount().toString());

        // All three labels are hidden first, so a rebound row shows only the current rate's
        // badges.
        holder.binding.lblCheapest.setVisibility(View.GONE);
        holder.binding.lblFastest.setVisibility(View.GONE);
        holder.binding.lblBestValue.setVisibility(View.GONE);

        for (ShippoRate.AttributeConst attributeConst : shippoRate.getAttributes()) {
            switch (attributeConst) {
                case CHEAPEST -> holder.binding.lblCheapest.setVisibility(View.VISIBLE);
                case FASTEST -> holder.binding.lblFastest.setVisibility(View.VISIBLE);
                case BESTVALUE -> holder.binding.lblBestValue.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.binding.viewGroupBar.getLayoutParams();

        // The sort puts rates with attributes first, so those rows form one block at the top, and
        // the bar frames that block. Rows without attributes hide the bar and drop its margins.
        if (Util.isEmpty(shippoRate.getAttributes())) {
            holder.binding.viewGroupBar.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
        } else {
            int convertDpToPx = Util.convertDpToPx(holder.binding.viewGroupBar.getResources(), 4F);
            holder.binding.viewGroupBar.setVisibility(View.VISIBLE);

            //Last element on the list, or the next one has no attributes
            if (filteredRateList.size() - 1 == position || Util.isEmpty(filteredRateList.get(position + 1).getAttributes())) {
                // The last row of the block gets an 8dp bottom margin. For attribute counts [2, 1,
                // 0], row 0 gets only 4dp side margins, and row 1 also gets the 8dp bottom because
                // row 2 has no attributes. The size check runs first, so position + 1 is never
                // read past the end of the list.
                params.setMargins(convertDpToPx, 0, convertDpToPx, Util.convertDpToPx(holder.binding.viewGroupBar.getResources(), 8F));
            } else { //in between
                params.setMargins(convertDpToPx, 0, convertDpToPx, 0);
            }
        }
    }

    /**
     * The item count is how many items are currently in the list. The getItemCount is used to calculate if the entire list has ended and to determine the scrollbar size.
     * @return
     */
    @Override
    public int getItemCount() {
        return filteredRateList.size();
    }

    public void setCarrier(@NonNull CarrierConst selectedCarrierConst) {
        this.selectedCarrierConst = selectedCarrierConst;
        updateList(shippoRateList);
    }

    public void setShippoRateList(List<ShippoRate> shippoRateList) {
        this.shippoRateList = shippoRateList;
        updateList(this.shippoRateList);
    }

    public void updateList(List<ShippoRate> shippoRateList) {
        // Keeps rates whose provider equals the carrier's spinner name, then sorts by attribute
        // count, highest first, and then by amount, lowest first. Rates A (1 badge, 10), B (0
        // badges, 5) and C (1 badge, 8) come out as C, A, B.
        filteredRateList = shippoRateList.stream().filter(c -> c.getProvider().equals(selectedCarrierConst.getSpinnerItemName())).sorted((r1, r2) -> {
            int compare = Integer.compare(r2.getAttributes().size(), r1.getAttributes().size());
            if(compare != 0){
                return compare;
            }
            return r1.getAmount().compareTo(r2.getAmount());
        }).collect(Collectors.toList());
        // The filtered result is always a new list, so later changes to shippoRateList show only
        // after another updateList.
        super.updateList(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    /**
     * PUBLIC INNER CLASSES
     */

    public class ShippoRateAdapterViewHolder extends RecyclerView.ViewHolder {
        // In here you set up your views.
        AdapterShippoRateItemBinding binding;

        ShippoRateAdapterViewHolder(AdapterShippoRateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The position is looked up in the current filtered list at the moment of the click,
            // so the reported rate matches what the row shows now.
            this.binding.getRoot().setOnClickListener(v -> listener.onClick(filteredRateList.get(getBindingAdapterPosition())));
        }
    }

    /**
     * OTHER INNER CLASSES
     */

    public interface ShippoRateAdapterListener {
        void onClick(ShippoRate shippoRate);
    }
}

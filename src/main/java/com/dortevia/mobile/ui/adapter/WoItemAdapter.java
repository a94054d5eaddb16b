/*
 * Lists the items of a work order, one row each with the part number, description, and quantity
 * with its unit of measure. The list and a striping choice arrive together through init, which
 * redraws everything. Rows come from a generated binding and are filled by the holder.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterWoItemBinding;
import com.dortevia.mobile.objects.manufacturing.WorkOrderItem;
import com.dortevia.mobile.ui.FbRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WoItemAdapter extends RecyclerView.Adapter<WoItemAdapter.WoItemViewHolder> {

    private List<WorkOrderItem> woItemList = new ArrayList<>();
    /**
     * Set by init. When false, onBindViewHolder leaves the row background untouched.
     */
    private boolean applyZebraStripe;

    @NonNull
    @Override
    public WoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterWoItemBinding binding = AdapterWoItemBinding.inflate(inflater, parent, false);
        return new WoItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WoItemViewHolder woItemViewHolder, int position) {
        if (this.applyZebraStripe) {
            FbRecyclerView.Companion.applyZebraStriping(position, woItemViewHolder.binding.getRoot());
        }

        woItemViewHolder.setWoItem(woItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return woItemList.size();
    }

    /**
     * Replaces the whole list, so callers pass the full set each time; no per-row change notices
     * are sent.
     */
    public void init(List<WorkOrderItem> itemList, boolean applyZebraStripe) {
        this.applyZebraStripe = applyZebraStripe;
        this.woItemList = itemList;

        notifyDataSetChanged();
    }

    static class WoItemViewHolder extends RecyclerView.ViewHolder {

        AdapterWoItemBinding binding;

        WoItemViewHolder(AdapterWoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setWoItem(WorkOrderItem woItem) {
            this.binding.txtNumber.setText(woItem.getPart().getNum());
            this.binding.txtDescription.setText(woItem.getPart().getDescription());
            // The quantity_with_uom format receives the quantity's text form and the unit code as
            // its two arguments.
            this.binding.txtQuantity.setText(String.format(binding.getRoot().getContext().getString(R.string.quantity_with_uom),
                    woItem.getQuantityToFulfill().toString(), woItem.getUom().getCode()));
        }
    }
}

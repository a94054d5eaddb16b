/*
 * Shows the vendors of a part, one row each with the vendor name, a default marker, the vendor's
 * number, the last date and the last cost. The list is fixed at construction, and each bind fills
 * every field of the row.
 */
package com.dortevia.mobile.ui.adapter.part_detail_item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterPartVendorBinding;
import com.dortevia.mobile.objects.part.VendorPart;
import com.dortevia.mobile.util.Util;

import java.util.Date;
import java.util.List;

public class PartVendorAdapter extends RecyclerView.Adapter<PartVendorAdapter.PartVendorViewHolder> {

    private final List<VendorPart> vendorPartList;

    public PartVendorAdapter(List<VendorPart> vendorPartList) {
        this.vendorPartList = vendorPartList;
    }

    @NonNull
    @Override
    public PartVendorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterPartVendorBinding binding = AdapterPartVendorBinding.inflate(inflater, parent, false);
        return new PartVendorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PartVendorViewHolder partProductViewHolder, int i) {

        VendorPart part = vendorPartList.get(i);

        AdapterPartVendorBinding binding = partProductViewHolder.binding;

        binding.txtVendor.setText(part.getVendorName());

        // Both branches set visibility because rows are recycled; GONE also frees the label's
        // space in the layout.
        if (part.isDefaultFlag()) {
            binding.defaultLabel.setVisibility(View.VISIBLE);
        } else {
            binding.defaultLabel.setVisibility(View.GONE);
        }

        binding.txtVendorNum.setText(part.getVendorNum());

        Date lastDate = part.getLastDate();
        // A missing date shows the not-applicable text instead of a formatted date.
        if (lastDate != null) {
            binding.txtLastDate.setText(Util.formatShortDate(lastDate));
        } else {
            binding.txtLastDate.setText(binding.getRoot().getContext().getResources().getString(R.string.not_applicable));
        }

        // Cost is shown through its own toString, with no extra formatting.
        binding.txtLastCost.setText(part.getLastCost().toString());
    }

    @Override
    public int getItemCount() {
        return vendorPartList.size();
    }

    static class PartVendorViewHolder extends RecyclerView.ViewHolder {

        protected AdapterPartVendorBinding binding;

        PartVendorViewHolder(AdapterPartVendorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

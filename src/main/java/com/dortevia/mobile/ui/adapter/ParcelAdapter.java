/*
 * Shows parcels as rows with carton name, dimensions and weight, looking up unit abbreviations
 * from each parcel's unit codes. Row taps go to a listener by position. The list is held by
 * reference, and getParcelList returns it.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterParcelItemBinding;
import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.LengthFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class ParcelAdapter extends RecyclerView.Adapter<ParcelAdapter.ParcelAdapterViewHolder> {

    private final List<Parcel> parcelList;
    private final ParcelAdapterListener listener;

    public interface ParcelAdapterListener {
        void onClick(int position);
    }

    public ParcelAdapter(List<Parcel> parcelList, ParcelAdapterListener listener) {
        this.parcelList = parcelList;
        this.listener = listener;
    }

    @Override
    public ParcelAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ParcelAdapterViewHolder(AdapterParcelItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ParcelAdapterViewHolder holder, int position) {
        AdapterParcelItemBinding binding = holder.binding;
        // Stripes alternate by position.
        FbRecyclerView.Companion.applyZebraStriping(position, binding.getRoot());
        Parcel parcel = parcelList.get(position);

        binding.lblCarton.setText(parcel.getCartonName());
        binding.lblDimensions.setText(String.format("%sx%sx%s %s",
                parcel.getLength().toString(), parcel.getWidth().toString(), parcel.getHeight().toString(),
                LengthFieldConst.findByCode(parcel.getDistanceUnit()).getAbbreviation()));
        binding.lblWeight.setText(String.format("%s %s",
                parcel.getWeight().toString(),
                WeightFieldConst.findByShippoWeightCode(parcel.getMassUnit()).getAbbreviation()));

        // Every row except the last gets an 8 dp bottom margin. Each position has its own view
        // type, so a holder is bound only at its own position and keeps the margin that fits it.
        if (position != parcelList.size() - 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            params.setMargins(0, 0, 0, Util.convertDpToPx(binding.getRoot().getResources(), 8));
        }
    }

    @Override
    public int getItemCount() {
        return parcelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public List<Parcel> getParcelList() {
        return parcelList;
    }

    public class ParcelAdapterViewHolder extends RecyclerView.ViewHolder {
        AdapterParcelItemBinding binding;

        ParcelAdapterViewHolder(AdapterParcelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The reported position can be RecyclerView.NO_POSITION (-1) while the row is not
            // bound.
            binding.getRoot().setOnClickListener(view -> listener.onClick(getBindingAdapterPosition()));
        }
    }
}

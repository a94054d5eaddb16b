/*
 * Shows the items of a receive as RecyclerView rows with number, description, quantity needed with
 * its unit code, and suggested location. Taps and long presses go to OnClickListener. The unit is
 * looked up synchronously from UomRepository. The location comes back through an observer that
 * fills its text view on success.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.AdapterReceiveItemBinding;
import com.dortevia.mobile.objects.receive.ReceiveItem;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.FbRecyclerView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveItemAdapter extends RecyclerView.Adapter<ReceiveItemAdapter.ReceiveItemViewHolder> {
    private List<ReceiveItem> receiveItemList = new ArrayList<>();
    private final LocationRepository locationRepository;
    private final UomRepository uomRepository;
    private final OnClickListener listener;
    /**
     * Passed to each FbMaybeDisposableObserver created for a location lookup.
     */
    private final Context context;

    public ReceiveItemAdapter(Context context,
                              CompositeDisposable compositeDisposable,
                              ReceiveItemAdapter.OnClickListener listener,
                              UomRepository uomRepository,
                              LocationRepository locationRepository) {
        this.context = context;
        this.listener = listener;
        this.uomRepository = uomRepository;
        this.locationRepository = locationRepository;
    }

    @NonNull
    @Override
    public ReceiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new ReceiveItemViewHolder(AdapterReceiveItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveItemViewHolder receiveItemViewHolder, int position) {
        FbRecyclerView.Companion.applyZebraStriping(position, receiveItemViewHolder.binding.getRoot());
        receiveItemViewHolder.setReceiveItem(receiveItemList.get(position));
    }

    @Override
    public int getItemCount() {
        return receiveItemList.size();
    }


    public void init(List<ReceiveItem> receiveItemList) {
        // Keeps the caller's list by reference and redraws every row, without computing a diff.
        this.receiveItemList = receiveItemList;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(ReceiveItem receiveItem);

        void onLongClick(ReceiveItem receiveItem);
    }

    class ReceiveItemViewHolder extends RecyclerView.ViewHolder {
        private final AdapterReceiveItemBinding binding;
        private ReceiveItem receiveItem;

        ReceiveItemViewHolder(@NonNull AdapterReceiveItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> listener.onClick(receiveItem));
            // Returning true consumes the long press, so the same gesture does not also deliver a
            // click.
            binding.getRoot().setOnLongClickListener(v -> {
                listener.onLongClick(receiveItem);
                return true;
            });
        }

        void setReceiveItem(ReceiveItem receiveItem) {
            this.receiveItem = receiveItem;
            binding.txtNumber.setText(receiveItem.getItemNum());
            binding.txtDescription.setText(receiveItem.getDescription());

            // The repository's unit code wins. The item's own unit name is shown only when
            // findById returns null for its unit id.
            Uom uom = uomRepository.findById(receiveItem.getUomId());
            String uomCode = receiveItem.getUomName();
            if(uom != null) {
                uomCode = uom.getCode();
            }
            // The quantity_with_uom format receives two string arguments: the quantity's toString
            // and the resolved unit code.
            binding.txtQuantity.setText(String.format(binding.getRoot().getContext().getString(R.string.quantity_with_uom),
                    receiveItem.getQuantityNeeded().toString(), uomCode));

            // Ids of zero or below skip the lookup. The location text is set only in the onSuccess
            // callback, so it can appear after the rest of the row is drawn.
            if (receiveItem.getSuggestedLocationId() > 0) {
                locationRepository.findById(receiveItem.getSuggestedLocationId(), new FbMaybeDisposableObserver<Location>(context) {
                    @Override
                    public void onSuccess(@NonNull Location location) {
                        super.onSuccess(location);
                        binding.txtLocation.setText(location.getFullName());
                    }
                });
            }
        }
    }
}

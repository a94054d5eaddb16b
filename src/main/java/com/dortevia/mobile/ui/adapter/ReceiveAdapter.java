/*
 * Lists receive tickets in a RecyclerView, showing each ticket's number and vendor and reporting
 * taps through OnClickListener. init keeps an original list and rebuilds a sorted copy from it.
 * Binding and getItemCount read only that copy.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterReceiveBinding;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.receive.ReceiveTicket;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAdapter extends FbRecyclerViewAdapter<ReceiveAdapter.ReceiveViewHolder> {
    /**
     * Backs every row and is replaced by a new sorted copy on each init call.
     */
    private List<ReceiveTicket> sortedReceiveSearchList = new ArrayList<>();
    private List<ReceiveTicket> originalReceiveSearchList = new ArrayList<>();
    private OnClickListener listener;

    public ReceiveAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReceiveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ReceiveViewHolder(AdapterReceiveBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveViewHolder receiveViewHolder, int position) {
        FbRecyclerView.Companion.applyZebraStriping(position, receiveViewHolder.binding.getRoot());
        receiveViewHolder.setReceiveSearch(sortedReceiveSearchList.get(position));
    }

    @Override
    public int getItemCount() {
        return sortedReceiveSearchList.size();
    }

    public void init(List<ReceiveTicket> receiveSearchList, SortConst defaultSort, boolean initOriginalList) {
        // The stored list is replaced only when it is still empty or initOriginalList is true. For
        // example, after init(A, s, true), a call to init(B, s, false) re-sorts A and ignores B.
        if (Util.isEmpty(originalReceiveSearchList) || initOriginalList) {
            originalReceiveSearchList = receiveSearchList;
        }

        // Copying before sorting means the list held as the original is never reordered.
        sortedReceiveSearchList = new ArrayList<>(originalReceiveSearchList);
        Util.sort(sortedReceiveSearchList, defaultSort);
        updateList(false);
    }

    public interface OnClickListener {
        void itemClicked(ReceiveTicket receiveSearch);
    }

    class ReceiveViewHolder extends RecyclerView.ViewHolder {
        private ReceiveTicket receiveSearch;
        private AdapterReceiveBinding binding;

        ReceiveViewHolder(AdapterReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The lambda reads the field at click time, so it reports whichever ticket was last
            // bound to this recycled holder.
            this.binding.getRoot().setOnClickListener(v -> listener.itemClicked(receiveSearch));
        }

        void setReceiveSearch(ReceiveTicket receiveSearch) {
            this.receiveSearch = receiveSearch;
            binding.txtNumber.setText(receiveSearch.getDisplayNumber());
            binding.txtVendor.setText(receiveSearch.getVendorName());
        }

    }
}

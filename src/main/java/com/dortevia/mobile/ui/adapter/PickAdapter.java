/*
 * Shows pick search results with the number, scheduled date, order value and priority of each one.
 * init keeps an original list, copies it into a sorted list, sorts the copy by the given
 * SortConst, then calls the inherited updateList(false). Rows are zebra-striped by position
 * through FbRecyclerView's helper. Each holder keeps the item it last bound, so a click passes
 * that item straight to the listener.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterPickBinding;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.pick.PickSearchItem;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PickAdapter extends FbRecyclerViewAdapter<PickAdapter.PickViewHolder> {

    public interface OnClickListener {
        void itemClicked(PickSearchItem pickSearch);
    }

    class PickViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in setPickSearch and reported by clicks, so a click never looks up an item by
         * position.
         */
        private PickSearchItem pickSearch;
        private AdapterPickBinding binding;

        PickViewHolder(@NonNull AdapterPickBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            itemView.setOnClickListener(view -> pickSearchItemClicked());
        }

        private void pickSearchItemClicked() {
            listener.itemClicked(pickSearch);
        }

        void setPickSearch(PickSearchItem pickSearch) {
            this.pickSearch = pickSearch;

            binding.txtNumber.setText(pickSearch.getNum());
            binding.txtDateScheduled.setText(Util.formatShortDate(pickSearch.getDateScheduled()));
            binding.txtCustomer.setText(pickSearch.getOrderValue());
            binding.txtPriority.setText(pickSearch.getPriority());
        }
    }

    /**
     * Both lists start empty, so getItemCount is zero before init, and the first init always
     * stores its argument as the original.
     */
    private List<PickSearchItem> sortedSearchPickList = new ArrayList<>();
    private List<PickSearchItem> originalSearchPickList = new ArrayList<>();
    private OnClickListener listener;

    public PickAdapter(OnClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public PickViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        return new PickViewHolder(AdapterPickBinding.inflate(layoutInflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickViewHolder pickViewHolder, int i) {

        // Striping depends only on the position, so it is applied on every bind to replace
        // whatever the recycled view had.
        FbRecyclerView.Companion.applyZebraStriping(i, pickViewHolder.binding.getRoot());

        pickViewHolder.setPickSearch(sortedSearchPickList.get(i));
    }

    @Override
    public int getItemCount() {
        return sortedSearchPickList.size();
    }

    /**
     * @param pickSearchItems the search result of the pick search result
     */
    public void init(List<PickSearchItem> pickSearchItems, SortConst sortConst, boolean updateOriginalList) {

        // Set original Pick order
        if (Util.isEmpty(originalSearchPickList) || updateOriginalList) {
            // For example, a first call with list A stores A. A later call with list B and
            // updateOriginalList false re-sorts A and ignores B. B replaces A only when the flag
            // is true or the stored list is empty.
            originalSearchPickList = pickSearchItems;
        }

        // Sorting a copy leaves the stored original list in its first order, so a later init with
        // a different SortConst starts from the same items.
        sortedSearchPickList = new ArrayList<>(originalSearchPickList);

        Util.sort(sortedSearchPickList, sortConst);

        updateList(false);
    }
}

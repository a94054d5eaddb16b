/*
 * Lists work-order search results in a RecyclerView, one striped row per result. A click on a row
 * hands that row's result to the listener. init keeps an original list and a sorted copy of it,
 * and rows are bound from the sorted copy. Each result's status picks the row's status icon and
 * its tint.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterWoBinding;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.manufacturing.WorkOrderSearch;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class WoAdapter extends FbRecyclerViewAdapter<WoAdapter.WoViewHolder> {

    /**
     * Rows are bound from this list. It is a copy, so sorting leaves the original's order intact.
     */
    private List<WorkOrderSearch> sortedWoSearchList = new ArrayList<>();
    /**
     * The caller's list reference, kept across init calls.
     */
    private List<WorkOrderSearch> originalWoSearchList = new ArrayList<>();
    private OnClickListener listener;

    public WoAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate the row Layout and pass it to ViewHolder
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new WoViewHolder(AdapterWoBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder (WoViewHolder woViewHolder, int position){
        FbRecyclerView.Companion.applyZebraStriping(position, woViewHolder.binding.getRoot());
        woViewHolder.setWoSearch(sortedWoSearchList.get(position));
    }

    @Override
    public int getItemCount() {
        return sortedWoSearchList.size();
    }

    /**
     * woSearchList becomes the original only when no original is stored yet or when
     * updateOriginalList is true. Otherwise the stored original is re-sorted by sortConst and the
     * new list is not used. Example: a first call with 10 results and false still stores them,
     * because the original is empty.
     */
    public void init(List<WorkOrderSearch> woSearchList, SortConst sortConst, boolean updateOriginalList) {
        sortedWoSearchList = woSearchList;
        if(Util.isEmpty(originalWoSearchList) || updateOriginalList) {
            originalWoSearchList = woSearchList;
        }
        sortedWoSearchList = new ArrayList<>(originalWoSearchList);
        Util.sort(sortedWoSearchList, sortConst);
        updateList(false);
    }

    /**
     * Returned in display order.
     */
    public List<WorkOrderSearch> getSortedWoSearchList() {
        return sortedWoSearchList;
    }

    /**
     * Remembers the result last bound to it, so the click listener set once in the constructor
     * reports the current row's result.
     */
    class WoViewHolder extends RecyclerView.ViewHolder {
        private WorkOrderSearch woSearch;
        private AdapterWoBinding binding;

        WoViewHolder(AdapterWoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // woSearch is read at click time and is null until setWoSearch has run.
            binding.getRoot().setOnClickListener(view -> listener.itemClicked(woSearch));
        }

        void setWoSearch(WorkOrderSearch woSearch) {
            this.woSearch = woSearch;
            binding.txtNumber.setText(woSearch.getWoNum());
            binding.txtDateScheduled.setText(Util.formatShortDate(woSearch.getDateScheduledFulfillment()));
            binding.txtBomNum.setText(woSearch.getBomNum());
            // The %d format needs getQuantity to return an integral type.
            binding.txtQuantity.setText(String.format("%d", woSearch.getQuantity()));
            binding.txtStageNum.setText(String.format(binding.getRoot().getContext().getString(R.string.stage), woSearch.getStageLevel()));
            ImageView imgStatus = binding.imgStatus;
            imgStatus.setContentDescription(woSearch.getStatus());
            // Only STARTED gets the started icon tinted black. Every other status falls to default
            // and gets the entered icon tinted green. The tint goes on the drawable that was just
            // set.
            switch (WorkOrder.Status.getConst(woSearch.getStatus())) {
                case STARTED:
                    imgStatus.setImageResource(R.drawable.ic_status_started_36dp);
                    DrawableCompat.setTint(imgStatus.getDrawable(), ContextCompat.getColor(binding.getRoot().getContext(), R.color.black_color));
                    break;
                default:
                    imgStatus.setImageResource(R.drawable.ic_status_entered_36dp);
                    DrawableCompat.setTint(imgStatus.getDrawable(), ContextCompat.getColor(binding.getRoot().getContext(), R.color.green_color));
            }
        }
    }

    public interface OnClickListener {
        void itemClicked(WorkOrderSearch woSearch);
    }
}

/*
 * Shows BI reports in a RecyclerView, where each row has a checkbox for whether the report is
 * shown and a handle for dragging it into a new order. The full list and a filtered view of it are
 * held side by side. Binding reads the filtered list, while drag moves and the selection query
 * work on the full list. Checkbox changes and moves are written straight to the report helper rows
 * through BiReportHelperRepository, so the stored show flag and sort order follow the UI. A text
 * filter replaces the filtered list and hides the drag handles until every report is listed again.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.database.repository.BiReportHelperRepository;
import com.dortevia.mobile.databinding.AdapterBireportBinding;
import com.dortevia.mobile.objects.bireport.BiReport;
import com.dortevia.mobile.objects.bireport.BiReportHelper;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewListener;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BiReportAdapter extends FbRecyclerViewAdapter<BiReportAdapter.BiReportViewHolder>
        implements ItemTouchHelperAdapter, Filterable {

    /**
     * Full list in display order. The constructor keeps the caller's list object, and onItemMove
     * reorders it in place, so the caller's list changes too.
     */
    private List<BiReport> biReportList;
    private final BiReportHelperRepository biReportHelperRepository;
    /**
     * Rows currently bound. It starts as the same object as biReportList, and the filter replaces
     * it with either that list or a new, narrowed one.
     */
    private List<BiReport> filteredBiReportList;

    public BiReportAdapter(List<BiReport> biReportList, Context context) {
        this.biReportList = biReportList;
        this.biReportHelperRepository = new BiReportHelperRepository(context);
        this.filteredBiReportList = biReportList;
    }

    @NonNull
    @Override
    public BiReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AdapterBireportBinding binding = AdapterBireportBinding.inflate(layoutInflater, parent, false);
        return new BiReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BiReportViewHolder holder, int position) {
        holder.setBiReport(filteredBiReportList.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredBiReportList.size();
    }

    /**
     * Shifts the dragged item one slot at a time so the items in between each move by one. For
     * example, a move from 1 to 3 swaps (1,2) and then (2,3), leaving the old item 1 at position 3
     * and the old items 2 and 3 at positions 1 and 2. Only the two entries now at toPosition and
     * fromPosition get their helper sort order rewritten, in a single upsert.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(biReportList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(biReportList, i, i - 1);
            }
        }

        List<BiReportHelper> biReportHelperList = new ArrayList<>();

        BiReport toBireport = biReportList.get(toPosition);
        BiReportHelper toBiReportHelper = biReportHelperRepository.findByBiReportId(toBireport.getId());
        toBiReportHelper.setSortOrder(toPosition);
        biReportHelperList.add(toBiReportHelper);

        BiReport fromBiReport = biReportList.get(fromPosition);
        BiReportHelper fromBiReportHelper = biReportHelperRepository.findByBiReportId(fromBiReport.getId());
        fromBiReportHelper.setSortOrder(fromPosition);
        biReportHelperList.add(fromBiReportHelper);

        biReportHelperRepository.upsert(biReportHelperList);

        // Tells the RecyclerView to animate the move. Returning true reports the move as accepted.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onDismiss(int position) {

    }

    /**
     * Binds one report row. A tap anywhere on the row toggles its checkbox.
     */
    class BiReportViewHolder extends RecyclerView.ViewHolder {

        private AdapterBireportBinding binding;

        BiReportViewHolder(AdapterBireportBinding adapterBireportBinding) {
            super(adapterBireportBinding.getRoot());
            this.binding = adapterBireportBinding;
            this.binding.getRoot().setOnClickListener(view -> {
                // Marking the checkbox as pressed lets the checked-change listener below treat a
                // row tap as a user action and persist it.
                adapterBireportBinding.chkSelected.setPressed(true);
                adapterBireportBinding.chkSelected.setChecked(!adapterBireportBinding.chkSelected.isChecked());
            });
        }

        void setBiReport(BiReport biReport) {
            binding.txtName.setText(biReport.getName());
            binding.txtDescription.setText(biReport.getDescription());
            binding.chkSelected.setChecked(biReport.isShow());

            // The isPressed guard keeps programmatic setChecked calls, such as the one a later
            // rebinding makes while this listener is still attached, from writing to the
            // repository. Only user toggles update the report and its helper row.
            binding.chkSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isPressed()) {
                    biReport.setShow(isChecked);
                    BiReportHelper biReportHelper =
                            biReportHelperRepository.findByBiReportId(biReport.getId());
                    biReportHelper.setShow(binding.chkSelected.isChecked());
                    biReportHelperRepository.upsert(Collections.singletonList(biReportHelper));
                }
            });

            // The sizes differ only when the filter has dropped some reports. The handle is hidden
            // then because moves index into the full list, not the filtered one.
            if (filteredBiReportList.size() != biReportList.size()) {
                binding.imgHandle.setVisibility(View.GONE);
            } else {
                binding.imgHandle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Walks the full list, not the filtered one, so reports hidden by the current filter still
     * count. The result follows the current drag order.
     */
    public List<BiReport> getSelectedBiReportList() {
        List<BiReport> selectedBiReportList = new ArrayList<>();
        for (BiReport biReport : biReportList) {
            if (biReport.isShow()) {
                selectedBiReportList.add(biReport);
            }
        }
        return selectedBiReportList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query restores the full list. Otherwise a report matches when the query
                // appears in its name or description, ignoring case; for example, "sale" matches
                // "Monthly Sales".
                String charString = constraint.toString();
                if (Util.isEmpty(charString)) {
                    filteredBiReportList = biReportList;
                } else {
                    List<BiReport> filteredList = new ArrayList<>();
                    for (BiReport biReport : biReportList) {
                        if (biReport.getName().toLowerCase().contains(charString.toLowerCase())
                                || biReport.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(biReport);
                        }
                    }
                    filteredBiReportList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredBiReportList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so the bound list is set again here before
                // updateList is called.
                filteredBiReportList = (ArrayList<BiReport>) results.values;
                updateList(true);
            }
        };
    }

    @Override
    public void setFbRecyclerViewListener(FbRecyclerViewListener fbRecyclerViewListener) {
        this.fbRecyclerViewListener = fbRecyclerViewListener;
    }

    /**
     * Any row may be dropped over any other.
     */
    @Override
    public boolean canDropOver(RecyclerView.ViewHolder current,
                               RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void clearView(int fromPosition, int toPosition) {

    }

}

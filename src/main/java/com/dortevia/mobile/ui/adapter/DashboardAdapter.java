/*
 * Shows business-intelligence reports in a RecyclerView, one card per report, each card holding a
 * report web view, the report name and a full-screen button. Binding a card sets the web view to
 * its loading state and then asks it to load the report, passing along the fragment manager given
 * at construction. When a card is recycled, its web view's report view is cleared. The full-screen
 * button passes the web view's current script and JS object to the listener.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterDashboardBinding;
import com.dortevia.mobile.objects.bireport.BiReport;
import com.dortevia.mobile.objects.bireport.BiScript;
import com.dortevia.mobile.objects.bireport.JsObject;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;

import java.util.List;

public class DashboardAdapter extends FbRecyclerViewAdapter<DashboardAdapter.DashboardViewHolder> {

    /**
     * Receives whatever script and JS object the card's web view holds at the moment of the tap,
     * plus the tapped button.
     */
    public interface OnClickListener {
        void itemClicked(BiScript biScript, JsObject jsObject, View sender);
    }

    private List<BiReport> biReportList;
    /**
     * Passed unchanged into every web view's loadReport call.
     */
    private FragmentManager fragmentManager;
    private OnClickListener listener;

    public DashboardAdapter(List<BiReport> biReportList, FragmentManager fragmentManager, OnClickListener listener) {
        this.biReportList = biReportList;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new DashboardViewHolder(AdapterDashboardBinding.inflate(inflater,viewGroup,false));
    }

    /**
     * Runs before a holder is reused for another position, so the previous report is cleared
     * before the next bind loads a new one.
     */
    @Override
    public void onViewRecycled(@NonNull DashboardViewHolder holder) {
        super.onViewRecycled(holder);
        holder.binding.fbWebview.clearReportView();
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder dashboardViewHolder, int i) {
        dashboardViewHolder.setBiReport(biReportList.get(i));
    }

    @Override
    public int getItemCount() {
        return biReportList.size();
    }

    /**
     * getItemCount reads this field directly, so the count follows the new list as soon as it is
     * assigned, before updateList is called.
     */
    public void setBiReportList(List<BiReport> biReportList) {
        this.biReportList = biReportList;
        updateList(false);
    }

    class DashboardViewHolder extends RecyclerView.ViewHolder {
        AdapterDashboardBinding binding;

        DashboardViewHolder(@NonNull AdapterDashboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener is set again on every bind, and it reads the script and JS object
         * only when tapped, not when bound.
         */
        void setBiReport(BiReport biReport) {
            binding.fbWebview.showLoading();
            binding.fbWebview.loadReport(biReport, fragmentManager );
            binding.txtName.setText(biReport.getName());
            binding.btnFullScreen.setOnClickListener(v -> listener.itemClicked(binding.fbWebview.getBiScript(), binding.fbWebview.getJsObject(), v));
        }
    }
}

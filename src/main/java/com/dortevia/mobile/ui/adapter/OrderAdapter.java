/*
 * Lists order search results, sales or purchase orders, keeping the list as given and a sorted
 * copy that rows are read from. init replaces the kept list only when it is empty or the caller
 * asks, then always rebuilds and sorts the copy, so a later call with just a new SortConst
 * re-sorts the same orders. Each row shows the fields of its order's type and passes that order to
 * the listener when tapped.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.AdapterOrderBinding;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrderSearch;
import com.dortevia.mobile.objects.sales.SalesOrderSearch;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the order search screens: sales orders ({@link SalesOrderSearch}) and purchase orders
 * ({@link PurchaseOrderSearch}).
 */
public class OrderAdapter extends FbRecyclerViewAdapter<OrderAdapter.OrderViewHolder> {

    /**
     * Always a fresh copy, so sorting never reorders the caller's list; adapter positions index
     * this list.
     */
    private List<FishbowlObject> sortedOrderList = new ArrayList<>();
    private List<? extends FishbowlObject> originalOrderList = new ArrayList<>();
    private final OnClickListener listener;

    public OrderAdapter(@NonNull OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new OrderViewHolder(AdapterOrderBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, int position) {
        FbRecyclerView.Companion.applyZebraStriping(position, orderViewHolder.binding.getRoot());
        orderViewHolder.setOrder(sortedOrderList.get(position));
    }

    @Override
    public int getItemCount() {
        return sortedOrderList.size();
    }

    public void init(List<? extends FishbowlObject> orderList, boolean initOriginalList, SortConst sortConst) {
        // With initOriginalList false and a non-empty kept list, orderList is ignored; a null
        // orderList becomes an empty list.
        if (Util.isEmpty(originalOrderList) || initOriginalList) {
            originalOrderList = orderList == null ? new ArrayList<>() : orderList;
        }

        sortedOrderList = new ArrayList<>(originalOrderList);
        Util.sort(sortedOrderList, sortConst);
        updateList(false);
    }

    public interface OnClickListener {
        void itemClicked(FishbowlObject order);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private FishbowlObject order;
        private final AdapterOrderBinding binding;

        OrderViewHolder(AdapterOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder, the listener reads order at tap time, so it reports the order
            // bound last, or null before the first bind.
            this.binding.getRoot().setOnClickListener(v -> listener.itemClicked(order));
        }

        void setOrder(FishbowlObject order) {
            this.order = order;

            if (order instanceof SalesOrderSearch) {
                SalesOrderSearch so = (SalesOrderSearch) order;
                binding.txtNumber.setText(so.getSoNum());
                binding.txtName.setText(so.getCustomerName());
                binding.txtStatus.setText(so.getStatus());
                binding.txtDateScheduled.setText(Util.formatShortDate(so.getDateScheduled()));
                binding.txtTotalPrice.setText(so.getTotalPrice() == null ? "" : so.getTotalPrice().toString());
                // Visibility is set on both branches because holders are reused between sales and
                // purchase rows: a purchase row hides the total, so a sales row bound later must
                // show it again.
                binding.txtTotalPrice.setVisibility(View.VISIBLE);
            } else if (order instanceof PurchaseOrderSearch) {
                PurchaseOrderSearch po = (PurchaseOrderSearch) order;
                binding.txtNumber.setText(po.getNumber());
                binding.txtName.setText(po.getVendorName());
                binding.txtStatus.setText(po.getStatus());
                binding.txtDateScheduled.setText(Util.formatShortDate(po.getDateScheduled()));
                binding.txtTotalPrice.setVisibility(View.GONE);
            }
        }
    }
}

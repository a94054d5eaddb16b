/*
 * Binds inventory quantity rows, one per location, into a RecyclerView. Each row shows the
 * location name and its on-hand, available and committed quantities, converted from fromUom to
 * toUom. For each tracking item that has a value, the row then gets a label and value pair of
 * TextViews appended to its GridLayout. Tapping a row that has tracking data rebuilds the static
 * listItems header list from its tracking items before calling the click listener, so the listener
 * can read getListItems() inside that callback. setToUom switches the display unit and rebinds
 * every row.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterInventoryListBinding;
import com.dortevia.mobile.helper.HeaderListHelper;
import com.dortevia.mobile.helper.ListItem;
import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.tracking.PartTrackingTypeConst;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.objects.tracking.TrackingItem;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InventoryListAdapter extends RecyclerView.Adapter<InventoryListAdapter.InventoryListViewHolder> {

    private final Context context;
    private final List<InvQty> inventoryList;
    /**
     * Unit the InvQty quantities are stored in; every displayed quantity is converted from this
     * unit into toUom.
     */
    private Uom fromUom;
    /**
     * Display unit whose code follows each quantity; setToUom replaces it and rebinds all rows.
     */
    private Uom toUom;
    /**
     * Static, so it is shared by every adapter instance; it stays null until the first tap on a
     * row with tracking, and each such tap replaces it.
     */
    private static List<ListItem> listItems;
    private final RecyclerViewItemClickListener clickListener;

    class InventoryListViewHolder extends RecyclerView.ViewHolder {

        AdapterInventoryListBinding binding;

        public InventoryListViewHolder(AdapterInventoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Rows whose InvQty has no Tracking swallow the click, so neither listItems nor the
            // listener is touched.
            itemView.setOnClickListener(v -> {
                InvQty inventory = inventoryList.get(getAdapterPosition());
                Tracking tracking = inventory.getTracking();
                if (tracking == null) {
                    return;
                }
                List<TrackingItem> trackingList = tracking.getTrackingItemList();
                // Built before clickOnItem runs, so the listener can fetch the tapped row's header
                // list through getListItems().
                listItems = new ArrayList<>();
                listItems.addAll(HeaderListHelper.INSTANCE.getPartTrackingWithHeader(trackingList));
                clickListener.clickOnItem(getBindingAdapterPosition());
            });
        }

    }

    public InventoryListAdapter(Context context, List<InvQty> inventoryList, Uom fromUom, Uom toUom, RecyclerViewItemClickListener clickListener) {
        this.context = context;
        this.inventoryList = inventoryList;
        this.fromUom = fromUom;
        this.toUom = toUom;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public InventoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterInventoryListBinding binding = AdapterInventoryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InventoryListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryListViewHolder holder, int position) {
        InvQty inventory = inventoryList.get(position);

        holder.binding.txtTitle.setText(inventory.getLocation().getFullName());
        // On-hand and committed quantities are always converted; the label_space resource formats
        // the converted value together with toUom's code.
        holder.binding.txtOnHand.setText(context.getResources().getString(R.string.label_space,
                UomUtil.convertQty(context, inventory.getQtyOnHand(), fromUom.getId(), toUom.getId()), toUom.getCode()));

        // Available stays zero for locations that are not available, so 5 available at an
        // unavailable location still shows 0 in toUom.
        Quantity qty = Quantity.ZERO;
        if (inventory.getLocation().isAvailable()) {
            qty = UomUtil.convertQty(context, inventory.getQtyAvailable(), fromUom.getId(), toUom.getId());
        }
        holder.binding.txtAvailable.setText(context.getResources().getString(R.string.label_space, qty, toUom.getCode()));

        holder.binding.txtCommitted.setText(context.getResources().getString(R.string.label_space,
                UomUtil.convertQty(context, inventory.getQtyCommitted(), fromUom.getId(), toUom.getId()), toUom.getCode()));

        // The chevron is cleared because a recycled holder may still carry it, and no tracking
        // rows are added for this item.
        if (inventory.getTracking() == null) {
            holder.binding.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }

        List<TrackingItem> itemList = inventory.getTracking().getTrackingItemList();
        // An extra 8dp under the on-hand text separates it from the tracking rows appended below.
        if (!Util.isEmpty(itemList)) {
            GridLayout.LayoutParams lp = (GridLayout.LayoutParams) holder.binding.txtOnHand.getLayoutParams();
            lp.bottomMargin = Util.convertDpToPx(context.getResources(), 8.0f);
            holder.binding.txtOnHand.setLayoutParams(lp);
        }


        // Sorts the tracking item list in place by part tracking name, so the label rows appear
        // alphabetically.
        Collections.sort(itemList, Comparator.comparing(item -> item.getPartTracking().getName()));

        for (int i = 0; i < itemList.size(); i++) {
            TrackingItem currItem = itemList.get(i);

            // The chevron appears when any tracking item has serial boxes; once set in this loop,
            // later items never clear it.
            if (!Util.isEmpty(currItem.getSerialBoxList())) {
                holder.binding.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_black_24dp, 0);
            }

            String trackValue = currItem.getTrackValue();
            // Items without a track value are skipped, so they produce no label or value cell.
            if (Util.isEmpty(trackValue)) {
                continue;
            }
            // Date-typed values are parsed and shown in short date form; other tracking types are
            // shown as stored.
            if (currItem.getPartTracking().getTrackingType() == PartTrackingTypeConst.DATE
                    || currItem.getPartTracking().getTrackingType() == PartTrackingTypeConst.DATE_EXPIRE) {
                trackValue = Util.formatShortDate(Util.parseDate(trackValue));
            }

            // The label cell has width 0 and fill weight 1 and spans one column. It is appended
            // after the existing children, so it flows into the next free grid cell.
            TextView textView = new TextView(context);
            textView.setText(String.format("%s: ", currItem.getPartTracking().getName()));
            GridLayout.LayoutParams labelParams = new GridLayout.LayoutParams();
            labelParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL, 1f);
            labelParams.width = 0;
            labelParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(labelParams);
            holder.binding.getRoot().addView(textView);

            // The value cell spans two columns with the same fill weight and is tinted black.
            textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_color));
            textView.setText(trackValue);
            GridLayout.LayoutParams valueParams = new GridLayout.LayoutParams();
            valueParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2, GridLayout.FILL, 1f);
            valueParams.width = 0;
            valueParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(valueParams);
            holder.binding.getRoot().addView(textView);

        }
    }

    @Override
    public int getItemCount() {
        return inventoryList.size();
    }

    /**
     * Returns the list built by the most recent row tap, or null if no tap on a tracked row has
     * happened.
     */
    public static List<ListItem> getListItems() {
        return listItems;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each quantity is converted again into the new
     * unit.
     */
    public void setToUom(Uom toUom) {
        this.toUom = toUom;
        notifyDataSetChanged();
    }

    /**
     * Ids are plain positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface RecyclerViewItemClickListener {
        void clickOnItem(int position);
    }

}

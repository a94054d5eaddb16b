/*
 * Shows one flat list that mixes header rows and tracking rows. Each ListItem's getType chooses
 * the layout: 0 makes a header and any other value makes a tracking row. Binding checks the type
 * again. For type 1 it fills the row by concrete class: a PartTrackingItem shows its value plus a
 * serial box label when that box is non-empty, and a PartTrackingLocation shows only its value.
 * The list is given once to the constructor and kept by reference.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.helper.HeaderItem;
import com.dortevia.mobile.helper.ListItem;
import com.dortevia.mobile.helper.PartTrackingItem;
import com.dortevia.mobile.objects.setup.PartTrackingLocation;
import com.dortevia.mobile.ui.HeaderViewHolder;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class PartTrackingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private final List<ListItem> trackingWithHeaderList;

    static class PartTrackingViewHolder extends RecyclerView.ViewHolder {
        TextView textViewItem, textViewCommitted;

        public PartTrackingViewHolder(View v) {
            super(v);

            textViewItem = v.findViewById(R.id.lblItem);
            textViewCommitted = v.findViewById(R.id.lblCommitted);
        }
    }

    public PartTrackingListAdapter(List<ListItem> trackingWithHeaderList) {
        this.trackingWithHeaderList = trackingWithHeaderList;
    }

    @Override
    public int getItemCount() {
        return trackingWithHeaderList == null ? 0 : trackingWithHeaderList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType comes from getItemViewType, which is the item's own getType. Zero picks the
        // header layout and every other value picks the tracking-row layout.
        if (viewType == 0) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.adapter_list_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.adapter_part_tracking_list, parent, false);
            return new PartTrackingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (trackingWithHeaderList.get(position).getType() == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            HeaderItem item = (HeaderItem) trackingWithHeaderList.get(position);
            headerHolder.getHeaderTextView().setText(item.getHeaderTitle());
        }

        // Only type 1 is bound as a tracking row. An item of any other nonzero type gets a
        // tracking layout, but neither branch here sets its text.
        if (trackingWithHeaderList.get(position).getType() == 1) {

            if (trackingWithHeaderList.get(position) instanceof PartTrackingItem) {

                PartTrackingItem trackingItem = (PartTrackingItem) trackingWithHeaderList.get(position);
                PartTrackingViewHolder partTrackingViewHolder = (PartTrackingViewHolder) holder;

                partTrackingViewHolder.textViewItem.setText(trackingItem.getTrackValue());

                // The committed label is made visible and filled only when the serial box has
                // text.
                if (!Util.isEmpty(trackingItem.getSerialBox())) {
                    partTrackingViewHolder.textViewCommitted.setVisibility(View.VISIBLE);
                    partTrackingViewHolder.textViewCommitted.setText(trackingItem.getSerialBox());
                }
            } else if (trackingWithHeaderList.get(position) instanceof PartTrackingLocation) {
                PartTrackingLocation trackingLocation = (PartTrackingLocation) trackingWithHeaderList.get(position);
                PartTrackingViewHolder partTrackingViewHolder = (PartTrackingViewHolder) holder;
                partTrackingViewHolder.textViewItem.setText(trackingLocation.getTrackValue());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's type ties the layout chosen in onCreateViewHolder to each item, so
        // the casts in onBindViewHolder match the holder class.
        return trackingWithHeaderList.get(position).getType();
    }
}

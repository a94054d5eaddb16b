/*
 * Shows part search results as rows with a title, a subtitle and a row of chips built from each
 * part's flags. init keeps an original list, copies it into a sorted list, sorts the copy by the
 * given SortConst, then calls the inherited updateList(false). onBindViewHolder reads from the
 * sorted list, and a row click passes the listener the part at the holder's current adapter
 * position in that same list. init must have run before getItemCount is called, because
 * sortedLightPartList starts as null.
 */
package com.dortevia.mobile.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterPartSearchBinding;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.part.LightPart;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

public class PartSearchAdapter extends FbRecyclerViewAdapter<PartSearchAdapter.PartSearchAdapterViewHolder> {
    private final PartSearchListener listener;
    /**
     * A copy of the original list in the order of the last SortConst; every position used for
     * binding and clicks indexes into it.
     */
    private List<LightPart> sortedLightPartList;
    /**
     * The list reference handed to init is stored as is. It is kept across later init calls unless
     * it is empty or updateOriginalList is true.
     */
    private List<LightPart> originalLightPartList;

    public interface PartSearchListener {
        void onClick(LightPart part);
    }

    public class PartSearchAdapterViewHolder extends RecyclerView.ViewHolder {
        AdapterPartSearchBinding binding;

        PartSearchAdapterViewHolder(AdapterPartSearchBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Reads the sorted list at the current adapter position, so a click reports the part
            // in the order shown, not its index in the original list.
            binding.getRoot().setOnClickListener(view -> listener.onClick(sortedLightPartList.get(getAdapterPosition())));
        }
    }

    public PartSearchAdapter(PartSearchListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PartSearchAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new PartSearchAdapterViewHolder(AdapterPartSearchBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartSearchAdapterViewHolder holder, int position) {
        LightPart part = sortedLightPartList.get(position);

        holder.binding.txtTitle.setText(part.getNumber());
        holder.binding.txtSubtitle.setText(part.getDescription());

        // Recycled holders still carry the chips of the part they showed before, so the group is
        // emptied before chips are added again.
        holder.binding.chipGroup.removeAllViews();

        // Set part type
        if (part.getType() != Part.Type.INVENTORY) {
            holder.binding.chipGroup.addView(
                    createChip(holder, part.getType().getName(), R.drawable.ic_circle_dot, R.color.chip_light_blue));
        }

        // Set part tracking
        if (part.isHasTracking() && !part.isTracksSerialNumbers()) {
            // A part that tracks serial numbers gets the serial chip below instead of this one.
            // For example, hasTracking true and tracksSerialNumbers true gives only the serial
            // chip, and hasTracking true with tracksSerialNumbers false gives only this chip.
            holder.binding.chipGroup.addView(
                    createChip(holder, R.string.lbl_part_tracked, R.drawable.ic_tag, R.color.chip_blue));
        }

        // Set serial tracking
        if (part.isTracksSerialNumbers()) {
            holder.binding.chipGroup.addView(
                    createChip(holder, R.string.lbl_part_serial, R.drawable.ic_baseline_format_list_numbered_24, R.color.chip_blue));
        }

        // Set BOM
        if (part.isHasBom()) {
            holder.binding.chipGroup.addView(
                    createChip(holder, R.string.lbl_part_bom, R.drawable.ic_document, R.color.chip_green));
        }
    }

    /**
     * Builds a display-only chip with 12 text size, 8dp start padding, an 18dp icon, a background
     * from the chipColor resource, and white text and icon. It is neither clickable nor enabled,
     * so a touch on it is not handled by the chip.
     */
    private Chip createChip(@NonNull PartSearchAdapterViewHolder holder, String text, int icon, int chipColor) {
        Context context = holder.binding.getRoot().getContext();
        Chip chip = new Chip(context);

        Resources res = holder.binding.getRoot().getResources();

        chip.setText(text);
        chip.setTextSize(12);

        chip.setChipStartPadding(Util.convertDpToPx(res, 8));
        chip.setChipBackgroundColorResource(chipColor);

        Drawable drawable = ResourcesCompat.getDrawable(res, icon, context.getTheme());
        // mutate gives this chip its own drawable state, so the white tint does not spread to
        // other users of the same icon resource.
        drawable = drawable.mutate();
        DrawableCompat.setTint(drawable, ResourcesCompat.getColor(res, R.color.white_color, context.getTheme()));
        chip.setChipIcon(drawable);

        chip.setTextColor(ResourcesCompat.getColor(res, R.color.white_color, context.getTheme()));
        chip.setChipIconSize(Util.convertDpToPx(res, 18));
        chip.setClickable(false);
        chip.setEnabled(false);

        return chip;
    }

    /**
     * Creates a chip whose text comes from a string resource.
     *
     * @param holder    The {@link PartSearchAdapterViewHolder}
     * @param text      The string resource of the text to display
     * @param icon      The icon to use
     * @param chipColor The color of the chip
     * @return The created chip
     */
    private Chip createChip(@NonNull PartSearchAdapterViewHolder holder, int text, int icon, int chipColor) {
        return createChip(holder, holder.binding.getRoot().getResources().getString(text), icon, chipColor);
    }

    /**
     * For example, a first call with list A stores A. A later call with list B and
     * updateOriginalList false re-sorts A and ignores B. B replaces A only when the flag is true
     * or the stored list is empty.
     */
    public void init(List<LightPart> parts, SortConst sortConst, boolean updateOriginalList) {

        // Set original part list
        if (Util.isEmpty(originalLightPartList) || updateOriginalList) {
            originalLightPartList = parts;
        }

        // Sorting a copy leaves the stored original list, and the caller's list it refers to, in
        // their first order.
        sortedLightPartList = new ArrayList<>(originalLightPartList);

        Util.sort(sortedLightPartList, sortConst);

        updateList(false);
    }

    @Override
    public int getItemCount() {
        return sortedLightPartList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever a new sort moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }
}

/*
 * Shows a fixed list of part details, each row with a title, a description, a value and a strip of
 * coloured label chips built at bind time. The list is given once in the constructor.
 * onBindViewHolder rebuilds the chip views for each row and draws a divider under every row except
 * the last. The type parameter T travels only with the items and is not read here.
 */
package com.dortevia.mobile.ui.adapter.part_detail_item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterPartDetailItemBinding;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class PartDetailAdapter<T> extends RecyclerView.Adapter<PartDetailAdapter.PartProductViewHolder> {

    private final List<PartDetailItem<T>> itemList;

    public PartDetailAdapter(List<PartDetailItem<T>> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public PartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterPartDetailItemBinding binding = AdapterPartDetailItemBinding.inflate(inflater, parent, false);
        return new PartProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PartProductViewHolder partProductViewHolder, int i) {
        PartDetailItem<T> item = itemList.get(i);

        AdapterPartDetailItemBinding binding = partProductViewHolder.binding;

        binding.txtNum.setText(item.getText());

        binding.txtDescription.setText(item.getDescription());

        // Holders are recycled, so chips from an earlier item must be removed or they would pile
        // up on each rebind.
        binding.labelLinearLayout.removeAllViews();

        for (ChipItem chipItem : item.getChipItemList()) {

            Context context = binding.getRoot().getContext();
            Resources resources = context.getResources();

            // Tint the drawable and add an image view to the labels linear layout
            Drawable drawable = ResourcesCompat.getDrawable(resources, chipItem.getIconDrawableRes(), context.getTheme()).mutate();
            // The tint applies to the drawable mutated above. Drawables loaded from one resource
            // share state, so without mutate, tinting one chip could recolour the same icon
            // elsewhere.
            DrawableCompat.setTint(drawable, ResourcesCompat.getColor(resources, chipItem.getColorRes(), context.getTheme()));

            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(drawable);
            // Icon is a fixed 16dp square, converted to pixels for the current screen density.
            binding.labelLinearLayout.addView(imageView, new LinearLayout.LayoutParams(Util.convertDpToPx(resources, 16f), Util.convertDpToPx(resources, 16.0f)));

            // Add a text view to the linear layout
            TextView textView = new TextView(context);
            textView.setText(chipItem.getText());
            textView.setTextColor(ResourcesCompat.getColor(resources, chipItem.getColorRes(), context.getTheme()));
            // Text wraps its content and has an 8dp end margin that spaces it from the next chip's
            // icon.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(Util.convertDpToPx(resources, 8.0f));
            binding.labelLinearLayout.addView(textView, layoutParams);
        }

        binding.txtValue.setText(item.getValue());

        // The last row drops the divider. The else branch restores it because a recycled view may
        // previously have been the last row.
        if (i == itemList.size() - 1)
            binding.getRoot().setBackground(null);
        else
            binding.getRoot().setBackgroundResource(R.drawable.bottom_line_grey);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class PartProductViewHolder extends RecyclerView.ViewHolder {

        protected AdapterPartDetailItemBinding binding;

        PartProductViewHolder(AdapterPartDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows the items a work order consumes and lets the user edit each item's quantity and, for
 * tracked items, its tracking data in a dialog. Each row is backed by a ConsumeItemHolder, which
 * wraps a ConsumeItem and records the quantity it had when wrapped. Edits are written straight
 * into the wrapped ConsumeItem, so the caller's holder list carries the results. The tracking
 * dialog is shown through the FragmentManager given at construction. Its OK button saves tracking
 * and closes only when the tracking panel reports valid data.
 */
package com.dortevia.mobile.ui.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterWoConsumeBinding;
import com.dortevia.mobile.databinding.FragmentTrackingBinding;
import com.dortevia.mobile.objects.manufacturing.ConsumeItem;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WoConsumeAdapter extends RecyclerView.Adapter<WoConsumeAdapter.WoConsumeViewHolder> {

    private List<ConsumeItemHolder> consumeList = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public WoConsumeAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public WoConsumeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // inflate the row Layout and pass it to ViewHolder
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new WoConsumeViewHolder(AdapterWoConsumeBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WoConsumeViewHolder woConsumeViewHolder, int position) {
        FbRecyclerView.Companion.applyZebraStriping(position, woConsumeViewHolder.binding.getRoot());
        woConsumeViewHolder.setConsumeItem(consumeList.get(position));
    }

    @Override
    public int getItemCount() {
        return consumeList.size();
    }

    /**
     * The caller's list reference is kept, so row edits are visible through the caller's own list.
     */
    public void init(List<ConsumeItemHolder> consumeList) {
        this.consumeList = consumeList;
        notifyDataSetChanged();
    }

    /**
     * qtyOriginal is read once, at construction. The row's text watcher later hands setQuantity a
     * new Quantity instead of changing this one.
     */
    public static class ConsumeItemHolder implements Serializable {

        private final ConsumeItem consumeItem;
        private final Quantity qtyOriginal;

        public ConsumeItemHolder(ConsumeItem consumeItem) {
            this.consumeItem = consumeItem;
            this.qtyOriginal = consumeItem.getQuantity();
        }

        public ConsumeItem getConsumeItem() {
            return consumeItem;
        }

        public Quantity getQtyOriginal() {
            return qtyOriginal;
        }
    }

    /**
     * The text watcher and the click listener are attached once per holder. They read
     * consumeItemHolder when an event fires, so they act on whichever item was last bound.
     */
    class WoConsumeViewHolder extends RecyclerView.ViewHolder {
        private ConsumeItemHolder consumeItemHolder;
        private AdapterWoConsumeBinding binding;

        WoConsumeViewHolder(AdapterWoConsumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.txtQuantity.addTextChangedListener(new TextChangedAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Skips text events that arrive before the first bind.
                    if (consumeItemHolder == null) {
                        return;
                    }
                    consumeItemHolder.getConsumeItem().setQuantity(new Quantity(s.toString()));
                }
            });
            binding.imgTracking.setOnClickListener(view -> {
                // Opens the dialog only for a bound item whose tracking icon setConsumeItem made
                // visible.
                if (binding.imgTracking.getVisibility() == View.VISIBLE && consumeItemHolder != null) {
                    binding.imgTracking.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    new TrackingDialog(consumeItemHolder).show(fragmentManager, "dlgTracking");
                }
            });
        }

        void setConsumeItem(ConsumeItemHolder consumeItemHolder) {
            // The holder is assigned before the quantity field is filled. Any text event fired
            // while binding therefore writes into the new item, not the previously bound one.
            this.consumeItemHolder = consumeItemHolder;
            ConsumeItem consumeItem = consumeItemHolder.getConsumeItem();
            binding.lblNumber.setText(consumeItem.getPart().getNum());
            binding.lblDescription.setText(consumeItem.getPart().getDescription());
            binding.txtQuantity.setQuantity(consumeItem.getQuantity());
            // The suffix is built from the item's quantity and UOM code at bind time, through the
            // item_quantity_needed format.
            binding.layoutTxtQuantity.setSuffixText(String.format(binding.getRoot().getContext().getString(R.string.item_quantity_needed), consumeItem.getQuantity().toString(), consumeItem.getUom().getCode()));
            // The icon is shown only when tracking exists and isTrackingAny is true.
            if (consumeItem.getTracking() != null && consumeItem.getTracking().isTrackingAny()) {
                binding.imgTracking.setVisibility(View.VISIBLE);
            } else {
                binding.imgTracking.setVisibility(View.GONE);
            }
        }
    }

    public static class TrackingDialog extends DialogFragment {

        private final ConsumeItemHolder consumeItemHolder;

        TrackingDialog(ConsumeItemHolder consumeItemHolder) {
            this.consumeItemHolder = consumeItemHolder;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            FragmentTrackingBinding binding = FragmentTrackingBinding.inflate(requireActivity().getLayoutInflater());
            // The panel starts from the item's current tracking and quantity.
            binding.pnlTracking.init(consumeItemHolder.getConsumeItem().getTracking(), consumeItemHolder.consumeItem.getQuantity(), false, false, null);

            // Both buttons get null listeners, so Cancel simply dismisses the dialog.
            builder.setView(binding.getRoot())
                    .setTitle(R.string.object_tracking)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, null);

            // The positive button handler is set once the dialog is shown.
            // This keeps dialog from closing if data is invalid
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(di -> {
                Button okButton = ((AlertDialog) di).getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setOnClickListener(view -> {
                    // Only save the tracking and close the dialog when the input is valid
                    if (binding.pnlTracking.isDataValid()) {
                        // Only a valid OK press calls setTracking, so Cancel never writes tracking
                        // back to the item.
                        consumeItemHolder.getConsumeItem().setTracking(binding.pnlTracking.getTracking());
                        di.dismiss();
                    }
                });
            });

            return dialog;
        }
    }
}

/*
 * Lets the user set how much of each finished good of a work order to fulfill, enter tracking for
 * tracked parts, and save the work order. onCreate takes the finished goods from the work order
 * and records each one's starting quantity to fulfill in originalQuantityList, index for index.
 * The adapter shows both lists side by side and writes edited quantities back into the items.
 * fulfill() checks every item against those starting quantities, saves through WorkOrderRepository
 * and asks the host activity, which must implement FlowListener, for the LOAD_SEARCH step.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.database.GoPuffer;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.databinding.ActivityListBinding;
import com.dortevia.mobile.databinding.AdapterWoConsumeBinding;
import com.dortevia.mobile.databinding.FragmentTrackingBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.manufacturing.WorkOrderItem;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The finished goods of a work order, with the quantity to fulfill (and the tracking) of each. Fulfill saves the
 * work order as fulfilled and goes back to the work order search.
 */
@AndroidEntryPoint
public class WorkOrderFinishedFragment extends Hilt_WorkOrderFinishedFragment {

    private static final String KEY_WORK_ORDER = "key_work_order";
    private static final String KEY_ORIGINAL_QUANTITIES = "key_original_quantities";

    /**
     * Hilt fills these fields in onAttach, so they are set before onCreate and before fulfill uses
     * them.
     */
    @Inject
    SystemRepository systemRepository;
    @Inject
    WorkOrderRepository workOrderRepository;
    @Inject
    FishbowlConnection fishbowlConnection;
    @Inject
    GoPuffer puffer;

    private ActivityListBinding binding;
    /**
     * Set only through newInstance or saved state; while it is null the list stays empty and
     * fulfill does nothing.
     */
    private WorkOrder workOrder;
    private List<WorkOrderItem> finishedGoodList = new ArrayList<>();
    /**
     * Starting quantity to fulfill of each finished good, in the same order as finishedGoodList;
     * it caps the entered amounts and is shown as the amount needed. It is an ArrayList so it can
     * go into the Bundle unchanged.
     */
    private ArrayList<Quantity> originalQuantityList = new ArrayList<>();

    public static WorkOrderFinishedFragment newInstance(WorkOrder workOrder) {
        WorkOrderFinishedFragment fragment = new WorkOrderFinishedFragment();
        fragment.workOrder = workOrder;
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Both values are written together in onSaveInstanceState, so a saved work order always
        // comes with its starting quantities.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_WORK_ORDER)) {
            workOrder = (WorkOrder) savedInstanceState.getSerializable(KEY_WORK_ORDER);
            originalQuantityList = (ArrayList<Quantity>) savedInstanceState.getSerializable(KEY_ORIGINAL_QUANTITIES);
        }
        if (workOrder != null) {
            finishedGoodList = workOrder.getFinishedGoods();
            // Rebuilt from the current quantities when missing or when its size differs, so the
            // index lookups in fulfill and onBindViewHolder stay in range; for example, three
            // finished goods and a saved list of two give a fresh list of three.
            if (originalQuantityList == null || originalQuantityList.size() != finishedGoodList.size()) {
                originalQuantityList = new ArrayList<>();
                for (WorkOrderItem item : finishedGoodList) {
                    originalQuantityList.add(item.getQuantityToFulfill());
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (workOrder != null) {
            setTitle(getString(R.string.work_order_name) + ": " + workOrder.getNum());
        }
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemList.setAdapter(new FinishedGoodAdapter());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without a work order, which is why onCreate checks for the key first.
        if (workOrder != null) {
            outState.putSerializable(KEY_WORK_ORDER, workOrder);
            outState.putSerializable(KEY_ORIGINAL_QUANTITIES, originalQuantityList);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fulfill, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_fulfill) {
            fulfill();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the quantities and tracking of the finished goods, then saves the work order as fulfilled.
     */
    private void fulfill() {
        if (workOrder == null) {
            return;
        }
        // With this access right, quantities above the starting amount are accepted; missing and
        // negative ones never are.
        boolean allowExcess = fishbowlConnection.hasAccess(AccessRight.WORK_ORDER_ALLOW_FINISHED_GOOD_EXCESS);
        // Checks run per item in list order: missing, then negative, then above the starting
        // quantity, and the first failure shows one alert and stops. For example, a starting 5 and
        // an entered 6 without the right shows the greater-than error with 5; a null starting
        // quantity sets no cap.
        for (int i = 0; i < finishedGoodList.size(); i++) {
            WorkOrderItem woItem = finishedGoodList.get(i);
            Quantity quantity = woItem.getQuantityToFulfill();
            String partNum = woItem.getPart().getNum();
            if (quantity == null) {
                Util.showAlertDialog(getContext(), getString(R.string.error_required, partNum));
                return;
            }
            if (quantity.isNegative()) {
                Util.showAlertDialog(getContext(), getString(R.string.error_negative, partNum));
                return;
            }
            Quantity original = originalQuantityList.get(i);
            if (!allowExcess && original != null && quantity.greaterThan(original)) {
                Util.showAlertDialog(getContext(), getString(R.string.error_greater_than, partNum, original.toString()));
                return;
            }
        }

        // The whole work order is saved with the quantities and tracking edited on this screen;
        // the success message and the move back to the search happen only on completion.
        workOrderRepository.saveWorkOrder(workOrder, new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
            @Override
            public void onComplete() {
                super.onComplete();
                Util.showMessage(getContext(), getString(R.string.save_success, workOrder.getNum()));
                ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_SEARCH);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The finished goods: the quantity to fulfill of each can be changed, and the tracking of a tracked part is
     * entered in a dialog.
     */
    private class FinishedGoodAdapter extends RecyclerView.Adapter<FinishedGoodAdapter.FinishedGoodViewHolder> {

        @NonNull
        @Override
        public FinishedGoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FinishedGoodViewHolder(AdapterWoConsumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FinishedGoodViewHolder holder, int position) {
            FbRecyclerView.Companion.applyZebraStriping(position, holder.itemBinding.getRoot());
            // Positions match in both lists, because onCreate keeps their sizes equal.
            holder.setWoItem(finishedGoodList.get(position), originalQuantityList.get(position));
        }

        @Override
        public int getItemCount() {
            return finishedGoodList.size();
        }

        class FinishedGoodViewHolder extends RecyclerView.ViewHolder {
            private final AdapterWoConsumeBinding itemBinding;
            private WorkOrderItem woItem;

            FinishedGoodViewHolder(AdapterWoConsumeBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                // Added once per holder; it writes into whichever item is bound at that moment,
                // and empty text stores null, which fulfill then rejects as required.
                itemBinding.txtQuantity.addTextChangedListener(new TextChangedAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // woItem is null while setWoItem fills the views, so the text set there is
                        // not written back into any item.
                        if (woItem == null) {
                            return;
                        }
                        woItem.setQuantityToFulfill(Util.isEmpty(s.toString()) ? null : new Quantity(s.toString()));
                    }
                });
                itemBinding.imgTracking.setOnClickListener(v -> {
                    if (woItem != null) {
                        itemBinding.imgTracking.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        // The dialog receives the item itself and writes the tracking into it on a
                        // valid OK.
                        new FinishedGoodTrackingDialog(woItem).show(getChildFragmentManager(), "dlgTracking");
                    }
                });
            }

            void setWoItem(WorkOrderItem woItem, Quantity original) {
                // Cleared first so the listener ignores the quantity text set below, then set
                // again once the views show the new item.
                this.woItem = null;
                itemBinding.lblNumber.setText(woItem.getPart().getNum());
                itemBinding.lblDescription.setText(woItem.getPart().getDescription());
                if (woItem.getQuantityToFulfill() != null) {
                    itemBinding.txtQuantity.setQuantity(woItem.getQuantityToFulfill());
                }
                // The suffix shows the starting quantity with the unit code, and only when both
                // exist.
                if (original != null && woItem.getUom() != null) {
                    itemBinding.layoutTxtQuantity.setSuffixText(getString(R.string.item_quantity_needed, original.toString(), woItem.getUom().getCode()));
                }
                // The tracking button appears only for parts that have tracking.
                itemBinding.imgTracking.setVisibility(woItem.getPart().hasTracking() ? View.VISIBLE : View.GONE);
                this.woItem = woItem;
            }
        }
    }

    /**
     * Takes the tracking of a finished good.
     */
    public static class FinishedGoodTrackingDialog extends DialogFragment {

        /**
         * Held in a field only, so the no-argument constructor used on recreation leaves it null.
         */
        private WorkOrderItem woItem;

        /**
         * A public no-argument constructor is what the fragment framework calls when it recreates
         * the dialog.
         */
        public FinishedGoodTrackingDialog() {
        }

        FinishedGoodTrackingDialog(WorkOrderItem woItem) {
            this.woItem = woItem;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (woItem == null) {
                // recreated without its item
                setShowsDialog(false);
                // The dialog is not shown and is removed at once; the plain Dialog returned below
                // only satisfies the non-null return type.
                dismissAllowingStateLoss();
                return new Dialog(requireContext());
            }
            FragmentTrackingBinding trackingBinding = FragmentTrackingBinding.inflate(requireActivity().getLayoutInflater());
            // A missing quantity to fulfill is passed to the panel as zero.
            Quantity quantity = woItem.getQuantityToFulfill() != null ? woItem.getQuantityToFulfill() : Quantity.ZERO;
            trackingBinding.pnlTracking.init(woItem.getPart(), quantity, getChildFragmentManager(), false, false, woItem.getTracking());

            AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                    .setView(trackingBinding.getRoot())
                    .setTitle(R.string.object_tracking)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create();

            // The dialog only closes on OK when the tracking is valid
            dialog.setOnShowListener(di -> {
                // The button exists only after the dialog is shown, hence the show listener; a
                // click listener set on it directly stops AlertDialog's automatic dismiss, while
                // Cancel closes without touching the item.
                Button okButton = ((AlertDialog) di).getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setOnClickListener(view -> {
                    if (trackingBinding.pnlTracking.isDataValid()) {
                        woItem.setTracking(trackingBinding.pnlTracking.getTracking());
                        di.dismiss();
                    }
                });
            });
            return dialog;
        }
    }
}

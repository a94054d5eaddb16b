/*
 * Shows an editing screen for one shipment item being packed: the user sets the quantity, the
 * tracking data and the carton to pack it into. The caller builds it through newInstance, whose
 * setters store the item, the source and target cartons and the carton list before any view
 * exists. onCreateView restores that state from the saved Bundle, and onViewCreated wires the
 * quantity field, carton picker and tracking panel. packItem validates the input through
 * SystemRepository and, on success, tells the host activity to move on. The host then reads the
 * edited result back through getShipItem, getToShipCarton and getCartonList.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentPackItemEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.ship.CartonType;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.objects.ship.ShipItem;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.adapter.CartonAdapter;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackItemEditFragment extends Hilt_PackItemEditFragment {
    /**
     * Bundle keys shared by onSaveInstanceState, which writes them, and onCreateView, which reads
     * them back.
     */
    private final static String KEY_CARTON_LIST = "key_carton_list";
    private final static String KEY_SHIP_FROM_CARTON = "key_ship_from_carton";
    private final static String KEY_SHIP_TO_CARTON = "key_ship_to_carton";
    private final static String KEY_SHIP_ITEM = "key_ship_item";
    private final static String KEY_QUANTITY = "key_quantity";
    private final static String KEY_TRACKING = "key_tracking";

    private FragmentPackItemEditBinding binding;

    private ShipItem shipItem;
    /**
     * Snapshot of the item's shipped quantity, taken when the item is set, so the quantity field's
     * starting value survives edits and restores.
     */
    private Quantity originalQty;
    private Tracking originalTracking;
    private CartonType defaultCartonType;
    private ShipCarton fromShipCarton;
    private ShipCarton toShipCarton;   // a carton where the shipItem will be packed in
    /**
     * Kept across view re-creation because only onDestroy clears it, so cartons added by the user
     * are not lost when the view alone is rebuilt.
     */
    private CartonAdapter cartonAdapter;
    private List<ShipCarton> cartonList;
    @Inject
    SystemRepository systemRepository;

    /**
     * Fills the fragment through the setters rather than arguments; onSaveInstanceState and
     * onCreateView carry the state across recreation instead.
     */
    public static PackItemEditFragment newInstance(ShipItem shipItem, ShipCarton shipCarton, ShipCarton selShipCarton, List<ShipCarton> shipCartonList, CartonType defaultCartonType) {
        PackItemEditFragment packItemEditFragment = new PackItemEditFragment();
        packItemEditFragment.setShipItem(shipItem);
        packItemEditFragment.setFromShipCarton(shipCarton);
        packItemEditFragment.setToShipCarton(selShipCarton);
        packItemEditFragment.setCartonList(shipCartonList);
        packItemEditFragment.defaultCartonType = defaultCartonType;

        return packItemEditFragment;
    }

    /**
     * Captures the quantity and tracking at assignment time, so later edits to the item do not
     * change originalQty or originalTracking.
     */
    public void setShipItem(ShipItem shipItem) {
        this.shipItem = shipItem;
        this.originalQty = shipItem.getQuantityShipped();
        this.originalTracking = shipItem.getTracking();
        if (cartonAdapter != null) {
            cartonAdapter.resetCartonList();
        }
    }

    public void setFromShipCarton(ShipCarton fromShipCarton) {
        this.fromShipCarton = fromShipCarton;
    }

    public void setToShipCarton(ShipCarton toShipCarton) {
        this.toShipCarton = toShipCarton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPackItemEditBinding.inflate(inflater, container, false);
        binding.getRoot().setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_background_color, requireContext().getTheme()));

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_CARTON_LIST)) {
                // A list already supplied through setCartonList takes precedence over the saved
                // copy.
                if (cartonList == null) {
                    cartonList = (List<ShipCarton>) savedInstanceState.getSerializable(KEY_CARTON_LIST);
                }
            }
            if (savedInstanceState.containsKey(KEY_SHIP_FROM_CARTON)) {
                fromShipCarton = (ShipCarton) savedInstanceState.getSerializable(KEY_SHIP_FROM_CARTON);
                if (fromShipCarton != null) {
                    // This loop reads cartonList, so the carton list must be restored before the
                    // source carton.
                    for (ShipCarton shipCarton : cartonList) {
                        if (fromShipCarton.equals(shipCarton)) {
                            // Use the matching instance from the carton list
                            fromShipCarton = shipCarton;
                            break;
                        }
                    }
                }
            }
            if (savedInstanceState.containsKey(KEY_SHIP_TO_CARTON)) {
                toShipCarton = (ShipCarton) savedInstanceState.getSerializable(KEY_SHIP_TO_CARTON);
            }
            if (savedInstanceState.containsKey(KEY_SHIP_ITEM)) {
                shipItem = (ShipItem) savedInstanceState.getSerializable(KEY_SHIP_ITEM);
            }
            if (savedInstanceState.containsKey(KEY_QUANTITY)) {
                originalQty = (Quantity) savedInstanceState.getSerializable(KEY_QUANTITY);
            }
            if (savedInstanceState.containsKey(KEY_TRACKING)) {
                originalTracking = (Tracking) savedInstanceState.getSerializable(KEY_TRACKING);
            }
        }

        return binding.getRoot();
    }

    /**
     * Pushes the list into the adapter when one exists, so the picker and cartonList stay in step.
     */
    public void setCartonList(List<ShipCarton> shipCartonList) {
        this.cartonList = shipCartonList;

        if (cartonAdapter != null) {
            cartonAdapter.setShipCartonList(shipCartonList);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links the field's scan-each and adjust-quantity behaviour to the pack preferences before
        // any quantity is shown.
        binding.txtQty.setFishbowlPreferences(FishbowlSettings.FishbowlPref.KEY_PACK_SCAN_EACH, FishbowlSettings.FishbowlPref.KEY_PACK_ADJUST_QTY, true);

        final QuantityEditText txtQty = binding.txtQty;
        txtQty.setUom(shipItem.getUom());
        // Recomputes the tracking counts only when focus leaves the field, not on each keystroke.
        txtQty.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                return;
            }
            // Qty changed, update Tracking required counts
            binding.pnlTracking.setNeeded(txtQty.getCount());
        });
        // Enter or the IME action submits the same way as the Pack button, but returning false
        // leaves the event for other handlers too.
        txtQty.setOnEditorActionListener((v, actionId, event) -> {
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                packItem();
            }
            return false; // the event is not consumed
        });

        // After the adapter creates a carton, the picker text is set to the carton_name string for
        // the new count; with two cartons, adding one shows the name for 3.
        binding.btnAddCarton.setOnClickListener(v -> {
            cartonAdapter.createShipCarton();
            binding.txtCarton.setText(getString(R.string.carton_name, cartonAdapter.getCount()));
        });

        if (cartonAdapter == null) {
            cartonAdapter = new CartonAdapter(getContext(), cartonList, defaultCartonType);
        }
        binding.txtCarton.setAdapter(cartonAdapter);
        // A null name means the adapter has no entry for toShipCarton.
        String cartonName = cartonAdapter.getCartonName(toShipCarton);
        if (cartonName != null) {
            binding.txtCarton.setText(cartonName);
        } else {
            // Falls back to the number of the list element at index 1, so cartonList needs at
            // least two entries when this branch runs.
            binding.txtCarton.setText(getString(R.string.carton_name, cartonList.get(1).getNumber()));
        }

        binding.btnPack.setOnClickListener(v -> packItem());

        binding.lblProductNum.setText(shipItem.getProductNum() + "-" + shipItem.getProductDesc());
        binding.txtNote.setText(shipItem.getNote());
        if (Util.isEmpty(shipItem.getNote())) {
            binding.linearLayoutNote.setVisibility(View.GONE);
        }
        // The item is handed to the quantity field only when scan-each packing is on.
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PACK_SCAN_EACH)) {
            txtQty.setShipItem(shipItem);
        }
        txtQty.setQuantity(originalQty);
        txtQty.selectAll();
        // A disabled field gives up focus so it does not keep the cursor after selectAll.
        if (!txtQty.isEnabled()) {
            txtQty.clearFocus();
        }
        binding.layoutTxtQty.setSuffixText(shipItem.getUom().getCode());
        // The tracking panel is sized from the field's original quantity, not from any value typed
        // later.
        binding.pnlTracking.init(originalTracking, txtQty.getQtyOriginal(), false, isScannerOpen(), null);
    }

    /**
     * Pack an item. Validate it at first and notify the activity if valid.
     */
    private void packItem() {
        // Qty changed, update Tracking required counts
        binding.pnlTracking.setNeeded(binding.txtQty.getCount());
        // Raw list combining the tracking panel's fields with the quantity field, so one
        // validation call checks all of them.
        List fields = new ArrayList<>(binding.pnlTracking.getValidationFields());
        fields.add(binding.txtQty);
        // Validation runs asynchronously; everything after it happens in onSuccess.
        systemRepository.validateFields(fields, new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(Boolean validated) {
                super.onSuccess(validated);
                if (!validated) {
                    return;
                }
                // A positive result is the unit multiple the quantity must match; for a multiple
                // of 12 the error shows "12.0".
                double multiple = UomUtil.checkConversion(PackItemEditFragment.this.getContext(), shipItem.getUom().getConversionList(), binding.txtQty.getQuantity(), shipItem.getUom().getId());
                if (multiple > 0) {
                    binding.txtQty.setError(PackItemEditFragment.this.getString(R.string.error_qty_multiple, String.valueOf(multiple)));
                    binding.txtQty.requestFocus();
                } else {
                    Quantity newShippedQty = binding.txtQty.getQuantity();
                    // A null quantity skips the zero and upper-limit checks and goes straight to
                    // notifying the activity.
                    if (newShippedQty != null) {
                        if (newShippedQty.isZero()) {
                            binding.txtQty.setError(R.string.error_zero);
                            return;
                        } else if (newShippedQty.greaterThan(shipItem.getQuantityShipped())) {
                            binding.txtQty.setError(R.string.error_greater_than, originalQty);
                            return;
                        }
                    }
                    ((FlowListener) PackItemEditFragment.this.getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER_LIST);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (cartonList != null) {
            // The cast requires cartonList to be an ArrayList; any other List type throws
            // ClassCastException here.
            outState.putSerializable(KEY_CARTON_LIST, (ArrayList<ShipCarton>) cartonList);
        }
        if (fromShipCarton != null) {
            outState.putSerializable(KEY_SHIP_FROM_CARTON, fromShipCarton);
        }
        if (toShipCarton != null) {
            outState.putSerializable(KEY_SHIP_TO_CARTON, toShipCarton);
        }
        if (shipItem != null) {
            outState.putSerializable(KEY_SHIP_ITEM, shipItem);
        }
        if (originalQty != null) {
            outState.putSerializable(KEY_QUANTITY, originalQty);
        }
        if (originalTracking != null) {
            outState.putSerializable(KEY_TRACKING, originalTracking);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies the field and panel values into the item before returning it, so the binding must
     * still be alive when this is called.
     */
    public ShipItem getShipItem() {
        shipItem.setQuantityShipped(binding.txtQty.getQuantity());
        shipItem.setTracking(binding.pnlTracking.getTracking());
        return shipItem;
    }

    public ShipCarton getFromShipCarton() {
        return fromShipCarton;
    }

    /**
     * Resolves the carton from the picker's text through the adapter, so a typed or stale name
     * decides what is returned.
     */
    public ShipCarton getToShipCarton() {
        return cartonAdapter.getItem(binding.txtCarton.getText().toString());
    }

    public Quantity getOriginalQty() {
        return originalQty;
    }

    public Tracking getOriginalTracking() {
        return originalTracking;
    }

    @Override
    public void enableScanView(boolean enable) {
        binding.txtQty.enableScan(enable);
        binding.pnlTracking.enableScanView(enable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding and adapter are released only here, when the fragment itself is destroyed.
        binding = null;
        cartonAdapter = null;
    }

    /**
     * Appends the cartons the adapter reports as added to cartonList itself, then returns that
     * same list object.
     */
    public List<ShipCarton> getCartonList() {
        if (cartonAdapter != null) {
            List<ShipCarton> newShipCartonList = cartonAdapter.getAddedShipCartonList();
            cartonList.addAll(newShipCartonList);
        }
        return cartonList;
    }
}

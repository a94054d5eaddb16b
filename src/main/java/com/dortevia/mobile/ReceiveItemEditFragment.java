/*
 * Edits how one receive item is received: quantity, a location for inventory parts, tracking
 * values and a reference number. The item must be supplied through newInstance or setReceiveItem
 * before the view is built, because onViewCreated reads it straight away; both the item and any
 * result survive recreation through the saved state bundle. Pressing Receive validates the fields
 * through SystemRepository, checks the quantity, stores a ReceivedReceipt and tells the hosting
 * FlowListener to move to LOAD_ORDER_LIST. The result and the edited item are then exposed through
 * getReceivedReceipt and getReceiveItem. Tracking counts use the part's unit of measure, converted
 * from the quantity entered in the item's unit.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.FragmentReceiveItemEditBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.receive.Receipt;
import com.dortevia.mobile.objects.receive.ReceiveItem;
import com.dortevia.mobile.objects.receive.ReceivedReceipt;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiveItemEditFragment extends Hilt_ReceiveItemEditFragment {
    @Inject
    FishbowlConnection fishbowlConnection;
    @Inject
    LocationRepository locationRepository;
    @Inject
    PartRepository partRepository;
    @Inject
    SystemRepository systemRepository;
    @Inject
    UomRepository uomRepository;

    private static final String KEY_RECEIVE_ITEM = "key_receive_item";
    private static final String KEY_RECEIVED_RECEIPT = "key_received_receipt";
    private FragmentReceiveItemEditBinding binding;

    private ReceiveItem receiveItem;
    /**
     * Set only when Receive passes every check; null until then unless restored from saved state.
     */
    private ReceivedReceipt receivedReceipt;

    public static ReceiveItemEditFragment newInstance(ReceiveItem receiveItem) {
        ReceiveItemEditFragment frag = new ReceiveItemEditFragment();
        frag.setReceiveItem(receiveItem);
        return frag;
    }

    public void setReceiveItem(ReceiveItem receiveItem) {
        this.receiveItem = receiveItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReceiveItemEditBinding.inflate(inflater, container, false);
        // Restored here rather than in onCreate, which still puts the values in place before
        // onViewCreated reads receiveItem.
        if (savedInstanceState != null){
            if (savedInstanceState.containsKey(KEY_RECEIVED_RECEIPT)) {
                receivedReceipt = (ReceivedReceipt) savedInstanceState.getSerializable(KEY_RECEIVED_RECEIPT);
            }

            if (savedInstanceState.containsKey(KEY_RECEIVE_ITEM) ){
                receiveItem = (ReceiveItem) savedInstanceState.getSerializable(KEY_RECEIVE_ITEM);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Values are written before calling super, and a key is skipped when its value is null,
        // which is why restoring checks containsKey.
        if (receivedReceipt != null) {
            outState.putSerializable(KEY_RECEIVED_RECEIPT, receivedReceipt);
        }
        if (receiveItem != null) {
            outState.putSerializable(KEY_RECEIVE_ITEM, receiveItem);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final QuantityEditText txtQty = binding.txtQty;
        txtQty.setUom(receiveItem.getPart().getUom());
        txtQty.setFishbowlPreferences(FishbowlSettings.FishbowlPref.KEY_RECEIVE_SCAN_EACH,
                FishbowlSettings.FishbowlPref.KEY_RECEIVE_ADJUST_QTY, true);

        final LocationSearchComponent txtLocation = binding.txtLocation;
        txtLocation.getLocationEditText().setFragmentManager(getParentFragmentManager());

        binding.btnReceive.setOnClickListener(v -> {
            List<ValidationInterface> validationInterfaces = new ArrayList<>();
            validationInterfaces.add(binding.txtQty);
            // Sizes the tracking panel to the entered quantity, converted to the part's unit,
            // before its fields are collected, so validation sees the current count; a failed
            // conversion leaves the old count and shows an alert.
            if (getTrackingQuantity() != null) {
                binding.pnlTracking.setNeeded(getTrackingQuantity().getCount());
            }
            validationInterfaces.addAll(binding.pnlTracking.getValidationFields());

            // Location is validated only for inventory parts, matching the visibility set further
            // down.
            if (receiveItem.getPart().getTypeId() == PartTypeConst.INVENTORY.getId()) {
                validationInterfaces.add(binding.txtLocation.getLocationEditText());
            }

            // Validation is asynchronous: everything after it runs in the success callback, and a
            // false result stops here without further messages.
            systemRepository.validateFields(validationInterfaces, new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {

                @Override
                public void onSuccess(Boolean isValid) {
                    super.onSuccess(isValid);
                    if (!isValid) {
                        return;
                    }

                    final Quantity receiveQuantity = txtQty.getQuantity();

                    // A null quantity skips both checks. Zero is rejected, and so is anything
                    // above the needed quantity unless the user has RECEIVE_OVER access; for
                    // example, with 5 needed, entering 6 without that right shows the error
                    // quoting 5.
                    if (receiveQuantity != null) {
                        if (receiveQuantity.isZero()) {
                            txtQty.setError(R.string.error_zero);
                            return;
                        }
                        if (!fishbowlConnection.hasAccess(AccessRight.RECEIVE_OVER) && receiveQuantity.greaterThan(receiveItem.getQuantityNeeded())) {
                            txtQty.setError(R.string.error_greater_than, receiveItem.getQuantityNeeded());
                            return;
                        }
                    }

                    Tracking tracking = binding.pnlTracking.getTracking();

                    // Non-inventory parts get location id -1, since their location field is hidden
                    // and never validated.
                    if (receiveItem.getPart().getTypeId() == PartTypeConst.INVENTORY.getId()) {
                        receivedReceipt = new ReceivedReceipt(txtLocation.getLocationEditText().getLocation().getId(),
                                txtQty.getQuantity(), tracking);
                    } else {
                        receivedReceipt = new ReceivedReceipt(-1, txtQty.getQuantity(), tracking);
                    }

                    // send the updated externalRef num back to the screen
                    receiveItem.setReferenceNum(binding.txtReference.getString());

                    ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER_LIST);
                }
            });
        });

        // Fetches the part by number and shows its image once it is found.
        binding.btnPartImage.setOnClickListener(v -> partRepository.findPart(receiveItem.getPart().getNum(), true, true, true, false, new FbMaybeDisposableObserver<Part>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(Part part) {
                super.onSuccess(part);
                Util.showImage(getContext(), part);
            }
        }));

        binding.lblPartNum.setText(receiveItem.getPart().getFullName());

        // Lookup location to complete location name
        if (receiveItem.getPart().getTypeId() == PartTypeConst.INVENTORY.getId()) {
            txtLocation.setVisibility(View.VISIBLE);
            // The suggested location is looked up only for ids above zero, to fill in its full
            // name; focus moves to the location field once the lookup completes.
            if (receiveItem.getSuggestedLocationId() > 0) {
                locationRepository.findById(receiveItem.getSuggestedLocationId(), new FbMaybeDisposableObserver<Location>(getContext()) {
                    @Override
                    public void onSuccess(Location location) {
                        super.onSuccess(location);
                        txtLocation.getLocationEditText().setText(location.getFullName());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        txtLocation.requestFocus();
                    }
                });
            }
        } else {
            txtLocation.setVisibility(View.GONE);
        }

        // fall back to the item's uom name when the uom isn't known locally
        Uom uom = uomRepository.findById(receiveItem.getUomId());
        String uomName = receiveItem.getUomName();
        String uomCode;
        if (uom != null) {
            uomCode = uom.getCode();
        } else {
            uomCode = uomName;
        }

        // Shows the needed quantity without grouping separators, followed by the item's unit code,
        // as a suffix on the quantity field.
        binding.layoutTxtQty.setSuffixText(String.format(getString(R.string.item_quantity_needed), receiveItem.getQuantityNeeded().toStringNoGrouping(),
                uomCode));

        // The part is attached to the quantity field only when the scan-each setting is on.
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_RECEIVE_SCAN_EACH)) {
            txtQty.setPart(receiveItem.getPart(), true);
        }
        // Quantity Needed Field
        txtQty.setQuantity(receiveItem.getQuantityNeeded());
        // On leaving the field, the tracking panel is resized to the new quantity; gaining focus
        // does nothing.
        txtQty.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                return;
            }
            if (getTrackingQuantity() != null) {
                binding.pnlTracking.setNeeded(getTrackingQuantity().getCount());
            }
        });
        // Focus is requested first and then dropped again if the field is disabled, so a disabled
        // field never keeps focus.
        txtQty.requestFocus();
        if (!txtQty.isEnabled()) {
            txtQty.clearFocus();
        }

        binding.txtReference.setText(receiveItem.getReferenceNum());

        Quantity trackingQuantity = getTrackingQuantity();
        // The tracking panel is left uninitialised when the unit conversion fails. Existing
        // tracking on the item is reused; otherwise blank tracking is built from the part. The
        // count is the prefilled quantity converted to the part's unit.
        if (trackingQuantity != null) {
            if (receiveItem.getTracking() != null) {
                binding.pnlTracking.init(receiveItem.getTracking(), new Quantity(trackingQuantity.getCount()),
                        true, isScannerOpen(), null);
            } else {
                binding.pnlTracking.init(receiveItem.getPart(), new Quantity(trackingQuantity.getCount()),
                        false, getChildFragmentManager(), true, isScannerOpen(),null, null);
            }
        }
    }

    private Quantity getTrackingQuantity() {
        // Converts the entered quantity from the item's unit to the part's unit. A null result
        // shows an alert naming the part's unit code and then the item's, and null is returned, so
        // every caller has to handle null.
        Quantity trackingQuantity = UomUtil.convertQty(getContext(), binding.txtQty.getQuantity(), receiveItem.getUomId(),
                receiveItem.getPart().getUomId());
        if (trackingQuantity == null) {
            String errorMessage = String.format(getString(R.string.error_bad_uom_conversion), uomRepository.findById(receiveItem.getPart().getUomId()).getCode(),
                    uomRepository.findById(receiveItem.getUomId()).getCode());
            Util.showAlertDialog(getContext(), errorMessage);
        }
        return trackingQuantity;
    }

    public ReceiveItem getReceiveItem() {
        return receiveItem;
    }

    public ReceivedReceipt getReceivedReceipt() {
        return receivedReceipt;
    }

    public void refreshReceiveItem(Receipt receipt) {
        // Replaces the item with the receipt's item that has the same id. If none matches, the
        // current item is kept; with duplicate ids the last one in the list wins.
        for (ReceiveItem item : receipt.getItemList()) {
            if (item.getId() == receiveItem.getId()) {
                this.receiveItem = item;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void enableScanView(boolean enable) {
        // Forwards the scan toggle to the location, quantity and reference fields and to the
        // tracking panel.
        binding.txtLocation.getLocationEditText().enableScan(enable);
        binding.txtQty.enableScan(enable);
        binding.txtReference.enableScan(enable);
        binding.pnlTracking.enableScanView(enable);
    }
}

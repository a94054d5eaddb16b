/*
 * Screen that edits one item of a pick before the item is picked. setPickItem, called by
 * newInstance, keeps the PickItem and takes snapshots of its tracking (a clone) and its source
 * location so the host can compare them with the edited values later. After recreation, onCreate
 * restores these from the saved state instead. onViewCreated fills the quantity, location, slot,
 * note and tracking views from the item. The pick button runs pick(), which validates the fields
 * through the system repository, writes the accepted values back into the same PickItem and asks
 * the host activity to load the order list. enableScanView switches the fields' scan views as the
 * activity's scanner opens or closes.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentPickItemEditBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.QuantityIncrementPopup;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Picks one item of a pick: the quantity, the location it is picked from, its tracking and slot. Pick hands the
 * item back to the pick's item list ({@link PickActivity} reads {@link #getPickItem()}, {@link #getQuantity()} and
 * the tracking and location the item had before).
 */
@AndroidEntryPoint
public class PickItemEditFragment extends Hilt_PickItemEditFragment {

    /**
     * Bundle keys for the item and the two pre-edit snapshots. The quantity has no key and is read
     * back from the restored item.
     */
    private static final String KEY_PICK_ITEM = "key_pick_item";
    private static final String KEY_ORIGINAL_TRACKING = "key_original_tracking";
    private static final String KEY_ORIGINAL_LOCATION = "key_original_location";

    @Inject
    FishbowlConnection fishbowlConnection;
    @Inject
    SystemRepository systemRepository;
    @Inject
    PartRepository partRepository;

    private FragmentPickItemEditBinding binding;

    private PickItem pickItem;
    /**
     * A clone taken before editing, because pick() replaces the item's tracking with the panel's
     * tracking.
     */
    private Tracking originalTracking;
    /**
     * Held by reference. pick() gives the item a different source location object rather than
     * changing this field.
     */
    private Location originalLocation;
    /**
     * Starts as the item's needed quantity and is replaced by the entered quantity only when
     * pick() succeeds, so getQuantity returns the needed amount until then.
     */
    private Quantity quantity;

    /**
     * The item is set directly on the instance, not through arguments, so after recreation it
     * comes back only through the saved state.
     */
    public static PickItemEditFragment newInstance(PickItem pickItem) {
        PickItemEditFragment fragment = new PickItemEditFragment();
        fragment.setPickItem(pickItem);
        return fragment;
    }

    public void setPickItem(PickItem pickItem) {
        this.pickItem = pickItem;
        // The tracking is cloned so that later changes to the item's tracking leave the snapshot
        // as it was; an item without tracking gives null.
        this.originalTracking = pickItem.getTracking() != null ? pickItem.getTracking().clone() : null;
        this.originalLocation = pickItem.getSourceLocation();
        this.quantity = pickItem.getQuantity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // containsKey covers a saved state written while pickItem was null, since
        // onSaveInstanceState stores nothing in that case.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PICK_ITEM)) {
            pickItem = (PickItem) savedInstanceState.getSerializable(KEY_PICK_ITEM);
            originalTracking = (Tracking) savedInstanceState.getSerializable(KEY_ORIGINAL_TRACKING);
            originalLocation = (Location) savedInstanceState.getSerializable(KEY_ORIGINAL_LOCATION);
            // The quantity is not saved on its own; it is taken again from the restored item.
            quantity = pickItem.getQuantity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPickItemEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing is saved when no item was set, which matches the containsKey check in onCreate.
        if (pickItem != null) {
            outState.putSerializable(KEY_PICK_ITEM, pickItem);
            outState.putSerializable(KEY_ORIGINAL_TRACKING, originalTracking);
            outState.putSerializable(KEY_ORIGINAL_LOCATION, originalLocation);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // pickItem must be set by this point, by newInstance or by the saved state; the item and
        // its part are used without a null check.
        final Part part = pickItem.getPart();
        binding.lblPartNum.setText(part.getFullName());

        // Quantity
        final QuantityEditText txtQty = binding.txtQty;
        txtQty.setUom(pickItem.getUom());
        // Points the field at the pick module's scan-each and adjust-quantity preferences.
        txtQty.setFishbowlPreferences(FishbowlPref.KEY_PICK_SCAN_EACH, FishbowlPref.KEY_PICK_ADJUST_QTY, true);
        // The part is handed to the quantity field only when the scan-each setting is on.
        if (FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_PICK_SCAN_EACH)) {
            txtQty.setPart(part, true);
        }
        txtQty.setQuantity(pickItem.getQuantity());
        // The suffix shows the needed quantity without grouping and the unit code. For example, a
        // needed 1200 in unit EA formats item_quantity_needed with 1200 and EA. An item with no
        // unit gets an empty code.
        binding.layoutTxtQty.setSuffixText(getString(R.string.item_quantity_needed, pickItem.getQuantity().toStringNoGrouping(),
                pickItem.getUom() != null ? pickItem.getUom().getCode() : ""));
        // Leaving the field updates the tracking panel's needed count from the typed count. A null
        // quantity, for example from an empty field, leaves the panel as it is.
        txtQty.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && txtQty.getQuantity() != null) {
                binding.pnlTracking.setNeeded(txtQty.getQuantity().getCount());
            }
        });

        // The popup starts from the needed quantity. Only its positive button copies the chosen
        // quantity into the field and the tracking panel.
        binding.btnQtyAdd.setOnClickListener(v -> {
            QuantityIncrementPopup popup = new QuantityIncrementPopup();
            popup.setNeededQuantity(pickItem.getQuantity());
            popup.setListener(new QuantityIncrementPopup.PopupListener() {
                @Override
                public void positiveButtonPressed() {
                    txtQty.setQuantity(popup.getQuantity());
                    binding.pnlTracking.setNeeded(popup.getQuantity().getCount());
                }

                @Override
                public void negativeButtonPressed() {
                }
            });
            popup.show(getChildFragmentManager(), "QuantityIncrementPopup");
        });

        // The location the item is picked from
        binding.txtLocation.getLocationEditText().setFragmentManager(getParentFragmentManager());
        // Only inventory parts show the source location. For other part types the field is hidden,
        // and pick() neither validates nor saves it.
        if (PartTypeConst.INVENTORY.getId() == part.getTypeId()) {
            binding.txtLocation.setVisibility(View.VISIBLE);
            if (pickItem.getSourceLocation() != null) {
                binding.txtLocation.getLocationEditText().setLocation(pickItem.getSourceLocation());
            }
        } else {
            binding.txtLocation.setVisibility(View.GONE);
        }

        // The location the item goes to is shown when the pick has one
        if (pickItem.getDestTag() != null && pickItem.getDestTag().getLocation() != null) {
            binding.txtToLocation.setVisibility(View.VISIBLE);
            binding.txtToLocation.getLocationEditText().setLocation(pickItem.getDestTag().getLocation());
            // Shown read-only, because the destination comes from the pick's tag and is not edited
            // here.
            binding.txtToLocation.getLocationEditText().setEnabled(false);
        } else {
            binding.txtToLocation.setVisibility(View.GONE);
        }

        // Slot and note, as the settings ask
        if (FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_PICK_SHOW_SLOT)) {
            binding.layoutTxtSlotNum.setVisibility(View.VISIBLE);
            binding.txtSlotNum.setText(pickItem.getSlotNum());
        } else {
            binding.layoutTxtSlotNum.setVisibility(View.GONE);
        }
        // The note appears only when the setting is on and the item has a non-empty note.
        if (FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_PICK_SHOW_NOTES) && !Util.isEmpty(pickItem.getNote())) {
            binding.lblNote.setVisibility(View.VISIBLE);
            binding.txtNote.setVisibility(View.VISIBLE);
            binding.txtNote.setText(pickItem.getNote());
        } else {
            binding.lblNote.setVisibility(View.GONE);
            binding.txtNote.setVisibility(View.GONE);
        }

        // Tracking
        if (pickItem.hasTracking()) {
            // The panel is first sized from the item's needed count, not from the typed quantity;
            // the focus listener and pick() update it later.
            Quantity needed = new Quantity(pickItem.getQuantity().getCount());
            // An item that already has tracking starts the panel from that tracking. Otherwise the
            // panel is built from the part and gets the child fragment manager.
            if (pickItem.getTracking() != null) {
                binding.pnlTracking.init(pickItem.getTracking(), needed, true, isScannerOpen(), null);
            } else {
                binding.pnlTracking.init(part, needed, false, getChildFragmentManager(), true, isScannerOpen(), null, null);
            }
        } else {
            binding.pnlTracking.setVisibility(View.GONE);
        }

        // Looks the part up again before showing its image, and passes the part found by the
        // lookup, not the item's part, to showImage.
        binding.btnPartImage.setOnClickListener(v -> partRepository.findPart(part.getNum(), true, true, true, false,
                new FbMaybeDisposableObserver<Part>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(Part foundPart) {
                        super.onSuccess(foundPart);
                        Util.showImage(getContext(), foundPart);
                    }
                }));

        binding.btnPick.setOnClickListener(v -> pick());

        // Focus starts in the quantity field, so typing or scanning goes there first.
        txtQty.requestFocus();
    }

    /**
     * Checks the fields, puts them into the pick item and goes back to the item list.
     */
    private void pick() {
        final QuantityEditText txtQty = binding.txtQty;
        // The same inventory test as onViewCreated, which decides whether the location field takes
        // part in validation and saving.
        final boolean isInventory = PartTypeConst.INVENTORY.getId() == pickItem.getPart().getTypeId();

        // Gathers every shown input, so a single validation call covers the quantity, the location
        // for inventory parts and the tracking fields.
        List<ValidationInterface> validationInterfaces = new ArrayList<>();
        validationInterfaces.add(txtQty);
        if (isInventory) {
            validationInterfaces.add(binding.txtLocation.getLocationEditText());
        }
        if (pickItem.hasTracking()) {
            // Refreshes the panel's needed count from the typed quantity before its fields are
            // collected, so they are checked against it. For example, typing 3 when 5 are needed
            // makes the panel need 3.
            if (txtQty.getQuantity() != null) {
                binding.pnlTracking.setNeeded(txtQty.getQuantity().getCount());
            }
            validationInterfaces.addAll(binding.pnlTracking.getValidationFields());
        }

        // Validation answers asynchronously, so everything from here on runs in onSuccess.
        systemRepository.validateFields(validationInterfaces, new FbSingleDisposableObserver<Boolean>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(Boolean isValid) {
                super.onSuccess(isValid);
                // An invalid result stops here, and the item is left unchanged.
                if (!isValid) {
                    return;
                }

                final Quantity pickQuantity = txtQty.getQuantity();
                if (pickQuantity == null) {
                    return;
                }
                // A zero quantity is refused with its own error, even after the fields have passed
                // validation.
                if (pickQuantity.isZero()) {
                    txtQty.setError(R.string.error_zero);
                    return;
                }
                // Picking more than needed is allowed only on items whose order type is WO and
                // only when the user has the WO_OVER_PICK right. For example, typing 6 when 5 are
                // needed is refused on any other item, with 5 shown in the error.
                boolean overPickAllowed = OrderTypeConst.WO.getId() == pickItem.getOrderTypeId()
                        && fishbowlConnection.hasAccess(AccessRight.WO_OVER_PICK);
                if (!overPickAllowed && pickQuantity.greaterThan(pickItem.getQuantity())) {
                    txtQty.setError(R.string.error_greater_than, pickItem.getQuantity());
                    return;
                }

                // An empty location field keeps the item's previous source location rather than
                // setting it to null.
                if (isInventory && binding.txtLocation.getLocationEditText().getLocation() != null) {
                    pickItem.setSourceLocation(binding.txtLocation.getLocationEditText().getLocation());
                }
                if (pickItem.hasTracking()) {
                    // Replaces the item's tracking with the panel's tracking; the clone in
                    // originalTracking still holds the old tracking.
                    pickItem.setTracking(binding.pnlTracking.getTracking());
                }
                // The slot is written back only when its field is shown, so with the setting off
                // the item keeps its slot.
                if (binding.layoutTxtSlotNum.getVisibility() == View.VISIBLE) {
                    pickItem.setSlotNum(binding.txtSlotNum.getString());
                }
                // Stored only after every check has passed. The host activity must implement
                // FlowListener; on LOAD_ORDER_LIST it reads the results through the getters below.
                quantity = pickQuantity;

                ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER_LIST);
            }
        });
    }

    /**
     * Returns the same PickItem object that pick() changed in place.
     */
    public PickItem getPickItem() {
        return pickItem;
    }

    /**
     * @return the quantity picked
     */
    public Quantity getQuantity() {
        return quantity;
    }

    /**
     * @return the tracking the item had before it was edited
     */
    public Tracking getOriginalTracking() {
        return originalTracking;
    }

    /**
     * @return the location the item was to be picked from before it was edited
     */
    public Location getOriginalLocation() {
        return originalLocation;
    }

    @Override
    public void enableScanView(boolean enable) {
        // The activity can call this while the view is gone; with no binding there is nothing to
        // switch.
        if (binding == null) {
            return;
        }
        binding.txtLocation.getLocationEditText().enableScan(enable);
        binding.txtQty.enableScan(enable);
        binding.pnlTracking.enableScanView(enable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding because the fragment can outlive its view, and enableScanView
        // checks for this null.
        binding = null;
    }
}

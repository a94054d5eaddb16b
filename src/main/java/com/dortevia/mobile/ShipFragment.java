/*
 * Lists shipments from the server and ships the one picked by tapping, typing or scanning its
 * number. Each of these ways meets in loadOrder, which looks the number up in the loaded list,
 * asks the server if needed, and hands a found shipment to confirmShip. The confirm dialog either
 * ships the shipment at once and then prints as the setting asks, or loads the full shipment and
 * opens SignatureFragment on the back stack. refreshList reloads the list after each shipment and
 * clears selectedShipment, which loadOrder, the adapter and saved state all share.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.FbAmplitude.Event;
import com.dortevia.mobile.FbAmplitude.Module;
import com.dortevia.mobile.FbAmplitude.PropertyKey;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentShipBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.reports.ReportParam;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.Ship.Status;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.ShipAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The Ship module: the packed shipments (all open ones when the setting includes entered shipments). A shipment is
 * shipped as it is, or with the receiver's signature ({@link SignatureFragment}); the packing list is printed as the
 * ship-printing setting asks.
 */
@AndroidEntryPoint
public class ShipFragment extends Hilt_ShipFragment {

    /**
     * Saved-state key for the selected shipment, which onViewCreated restores.
     */
    private static final String KEY_SELECTED_SHIPMENT = "key_selected_shipment";

    @Inject
    ShipRepository shipRepository;
    @Inject
    SystemRepository systemRepository;
    @Inject
    FbSoundEffects sfx;
    @Inject
    FbAmplitude fbAmplitude;

    private FragmentShipBinding binding;
    private ShipAdapter shipAdapter;
    /**
     * The list last loaded by refreshList; it is null until the first load arrives, and loadOrder
     * treats null as not loaded.
     */
    private List<ShipmentSearch> shipSearchList;
    /**
     * The shipment picked in the list or found by loadOrder; refreshList resets it to null.
     */
    private ShipmentSearch selectedShipment;
    /**
     * Routes a scanned barcode to its target field; here the only target is txtNumber, whose
     * handler fills in the number and looks it up.
     */
    private final OneTapDriver oneTapDriver = new OneTapDriver();

    public static ShipFragment newInstance() {
        return new ShipFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShipBinding.inflate(inflater, container, false);
        oneTapDriver.addTarget(binding.txtNumber, true, barcode -> {
            binding.txtNumber.setText(barcode.getDisplayValue());
            loadOrder();
            return null;
        });
        binding.barcodeScanner.barcodeResultListener = barcodeList -> {
            // Only the first barcode of a scan result is used, and the scanner is hidden after
            // each handled scan.
            Barcode barcode = barcodeList.get(0);
            oneTapDriver.handle(barcode);
            binding.barcodeScanner.hide();
            return null;
        };
        oneTapDriver.addFocusScapeGoat(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (selectedShipment != null) {
            outState.putSerializable(KEY_SELECTED_SHIPMENT, selectedShipment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the menu's scan item when the menu has one; scanning on this screen is linked to
        // btnOneTapScan in onViewCreated.
        MenuItem mniScan = menu.findItem(R.id.mniScan);
        if (mniScan != null) {
            mniScan.setVisible(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.ship));

        // Restores the selection; the refreshList call below clears it again once the list
        // arrives.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SELECTED_SHIPMENT)) {
            selectedShipment = (ShipmentSearch) savedInstanceState.getSerializable(KEY_SELECTED_SHIPMENT);
        }

        binding.txtNumber.requestFocus();
        // Enter in the number field runs the same lookup as the Ship button, and the listener
        // always consumes the action.
        binding.txtNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                loadOrder();
            }
            return true;
        });

        binding.btnShip.setContentDescription(getString(R.string.ship));
        binding.btnShip.setOnClickListener(v -> loadOrder());

        // A tap on a row confirms at once when the select-and-continue setting is on. Otherwise it
        // fills in the row's number, so that a press on Ship matches the selected shipment and
        // confirms without a lookup.
        shipAdapter = new ShipAdapter(shipmentSearch -> {
            this.selectedShipment = shipmentSearch;
            if (FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                confirmShip();
            } else if (this.selectedShipment != null) {
                binding.txtNumber.setText(shipmentSearch.getShipNumber());
            }
        });

        binding.barcodeScanner.lifecycleOwner = getViewLifecycleOwner();
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);

        FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
        fbRecyclerViewComponent.setAdapter(shipAdapter, FbRecyclerViewTypeConst.SHIP, false);
        fbRecyclerViewComponent.getSortComponent().setSortType(FishbowlPref.KEY_SHIP_SORT);
        // Re-sorting rebuilds the adapter from the loaded list without a server call.
        fbRecyclerViewComponent.getSortComponent().setListener(sc -> shipAdapter.init(shipSearchList, sc, false));
        fbRecyclerViewComponent.setOnRefreshListener(this::refreshList);

        refreshList();
    }

    private Status getListStatus() {
        // Lists all open shipments when the include-entered setting is on, and only packed ones
        // otherwise.
        return FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_SHIP_INCLUDE_ENTERED) ? Status.ALL_OPEN : Status.PACKED;
    }

    public void loadOrder() {
        final FbEditText txtShipNumber = binding.txtNumber;
        // An invalid number is selected for retyping instead of being looked up.
        if (!txtShipNumber.isDataValid(false)) {
            binding.txtNumber.selectAll();
            return;
        }
        // A number equal to the current selection, ignoring case, confirms it without any search.
        if (selectedShipment != null && selectedShipment.getShipNumber().equalsIgnoreCase(txtShipNumber.getString())) {
            confirmShip();
            return;
        }

        selectedShipment = searchList(txtShipNumber.getString(), shipSearchList);
        if (selectedShipment != null) {
            confirmShip();
            return;
        }

        // The whole list is loaded: the shipment is not there
        if (shipSearchList != null && FishbowlSettings.getInt(getContext(), FishbowlPref.KEY_SHIP_ORDER_COUNT) != shipSearchList.size()) {
            showNotFound();
            return;
        }

        // The server is asked only when no list is loaded yet or the loaded list is exactly as
        // long as the order-count setting. The first character picks the order type through
        // OrderTypeConst and the rest is sent as the number, so "X123" is searched as type "X" and
        // number "123". The reply is then matched against the whole typed number.
        String number = txtShipNumber.getString();
        shipRepository.loadShipList(null, getListStatus(), OrderTypeConst.getConstShort(number.substring(0, 1)).getId(), number.substring(1),
                new FbSingleDisposableObserver<List<ShipmentSearch>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull List<ShipmentSearch> shipmentSearchList) {
                        super.onSuccess(shipmentSearchList);
                        selectedShipment = searchList(number, shipmentSearchList);
                        if (selectedShipment != null) {
                            confirmShip();
                        } else {
                            showNotFound();
                        }
                    }
                });
    }

    private void showNotFound() {
        // The typed number is read into the message before the field is cleared.
        String errorMsg = getString(R.string.error_unable_to_find, getString(R.string.object_ship)) + " " + binding.txtNumber.getString();
        UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, errorMsg, sfx);
        binding.txtNumber.clear(false);
    }

    /**
     * Ships the selected shipment as it is, or takes the receiver's signature first.
     */
    private void confirmShip() {
        // The shipment is held in a local so the dialog acts on it even if refreshList resets
        // selectedShipment while the dialog is open.
        final ShipmentSearch shipment = selectedShipment;
        binding.txtNumber.clear(false);
        // The positive button ships; the negative one, labelled Signature, takes the signature
        // path; any other way of closing the dialog does nothing.
        Util.showConfirmDialog(getContext(), getString(R.string.ship), shipment.getShipNumber(), R.string.ship, R.string.signature,
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ship(shipment);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        openSignature(shipment);
                    }
                });
    }

    private void ship(ShipmentSearch shipment) {
        final String shipNum = shipment.getShipNumber();
        // On success the shipment is logged, announced and passed on to checkPrinting; on failure,
        // only the failure is logged here, after the base observer's own onError.
        shipRepository.ship(shipNum, shipment.getShipTo(), null, new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
            @Override
            public void onComplete() {
                super.onComplete();
                fbAmplitude.log(Module.SHIP, Event.SHIP_SUCCEEDED, ImmutableMap.of(PropertyKey.SHIP_NUMBER.getString(), shipNum));
                Util.showMessage(getContext(), getString(R.string.shipment_shipped, shipNum));
                checkPrinting(shipment);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // A missing error message is logged as the text "null", because ImmutableMap.of
                // rejects null values.
                fbAmplitude.log(Module.SHIP, Event.SHIP_FAILED, ImmutableMap.of(PropertyKey.SHIP_NUMBER.getString(), shipNum,
                        PropertyKey.ERROR.getString(), e.getMessage() != null ? e.getMessage() : "null"));
            }
        });
    }

    /**
     * Prints the packing list of a shipped shipment as the ship-printing setting asks (never, always or prompt).
     */
    private void checkPrinting(ShipmentSearch shipment) {
        String printShip = FishbowlSettings.getString(getContext(), FishbowlPref.KEY_SHIP_PRINT);
        // "never" or a shipment without a ship id only refreshes the list. Any value other than
        // "never" or "always", unset included, prompts the user. Each branch ends in refreshList,
        // either directly or through printPackingList.
        if ("never".equalsIgnoreCase(printShip) || shipment.getShipId() == null) {
            refreshList();
        } else if ("always".equalsIgnoreCase(printShip)) {
            printPackingList(shipment);
        } else {
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.app_name) + " " + getString(R.string.ship))
                    .setMessage("Print Packing List?")
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, (dialogInterface, i) -> printPackingList(shipment))
                    .setNegativeButton(R.string.no, (dialogInterface, i) -> refreshList())
                    .show();
        }
    }

    private void printPackingList(ShipmentSearch shipment) {
        // The report takes the ship id as its "shipID" parameter; the request is sent without
        // waiting for a result and the list refreshes at once.
        ReportParam shipId = new ReportParam("shipID", String.valueOf(shipment.getShipId()));
        systemRepository.printReport(new PrintReportRequest("Shipping", shipId));
        refreshList();
    }

    /**
     * Loads the whole shipment and takes the receiver's signature; the signature screen ships it.
     */
    private void openSignature(ShipmentSearch shipment) {
        shipRepository.findByNum(shipment.getShipNumber(), new FbMaybeDisposableObserver<Ship>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(@NonNull Ship ship) {
                super.onSuccess(ship);
                // A shipment with no contact gets its ship-to as its contact before the signature
                // screen shows it.
                if (ship.getContact() == null || ship.getContact().isEmpty()) {
                    ship.setContact(shipment.getShipTo());
                }
                // Replaces this fragment in its own container and adds the change to the back
                // stack, so ShipActivity's popBackStack on LOAD_SEARCH returns to this list.
                getParentFragmentManager().beginTransaction()
                        .replace(getId(), SignatureFragment.newInstance(ship))
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    public ShipmentSearch getSelectedShipment() {
        return selectedShipment;
    }

    public void refreshList() {
        // Loads the whole list: it passes the order-count setting key, -1 and a null number, where
        // loadOrder passes null, a type id and a number.
        shipRepository.loadShipList(FishbowlPref.KEY_SHIP_ORDER_COUNT, getListStatus(), -1, null,
                new FbSingleDisposableObserver<List<ShipmentSearch>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull List<ShipmentSearch> shipmentSearchList) {
                        super.onSuccess(shipmentSearchList);
                        // The reply can arrive after onDestroyView; without a view there is
                        // nothing to update.
                        if (binding == null) {
                            return;
                        }
                        selectedShipment = null;
                        // The sort saved under KEY_SHIP_SORT is applied to both the sort header
                        // and the adapter.
                        SortConst sc = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlPref.KEY_SHIP_SORT));
                        shipSearchList = shipmentSearchList;
                        binding.fbRecyclerViewComponent.getSortComponent().updateSort(sc);
                        shipAdapter.init(shipSearchList, sc, true);
                        if (!Util.isEmpty(shipSearchList)) {
                            // Column headers take their names from the first shipment; an empty
                            // list leaves them unchanged.
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn1(shipSearchList.get(0).getColumn1(getContext()).getName());
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn2(shipSearchList.get(0).getColumn2(getContext()).getName());
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn3(shipSearchList.get(0).getColumn3(getContext()).getName());
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn4(shipSearchList.get(0).getColumn4(getContext()).getName());
                        }
                    }
                });
    }

    public ShipmentSearch searchList(String shipNum, List<ShipmentSearch> shipmentSearchList) {
        // A null or empty list gives null.
        if (Util.isEmpty(shipmentSearchList)) {
            return null;
        }
        // A case-insensitive match on ship number is tried over the whole list first, and only
        // then is the text read as a ship id: "57" finds the shipment numbered "57" before one
        // whose id is 57.
        for (ShipmentSearch shipment : shipmentSearchList) {
            if (shipment.getShipNumber().equalsIgnoreCase(shipNum)) {
                return shipment;
            }
        }
        // Text that is not an integer throws NumberFormatException, which ends the search with
        // null.
        try {
            int shipId = Integer.parseInt(shipNum);
            for (ShipmentSearch shipment : shipmentSearchList) {
                if (shipment.getShipId() != null && shipment.getShipId() == shipId) {
                    return shipment;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    @Override
    public void enableScanView(boolean enable) {
        // Without a view there is no field to change.
        if (binding != null) {
            binding.txtNumber.enableScan(enable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving later can see there is no view.
        binding = null;
    }
}

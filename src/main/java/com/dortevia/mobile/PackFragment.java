/*
 * Lets the user pick a shipment to pack by typing or scanning a ship number, or by tapping a row
 * in a sortable list. refreshList loads entered shipments through ShipRepository into
 * shipSearchList, which feeds ShipAdapter and survives instance-state saving. loadOrder matches
 * the typed number in three steps: against the tapped row, then against the local list, and, when
 * the list size equals the stored KEY_PACK_ORDER_COUNT setting, against a server query. On a match
 * it signals LOAD_ORDER to the host, which must be a PackActivity for loadOrder's cast to succeed.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.databinding.FragmentSearchListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.ShipAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackFragment extends Hilt_PackFragment {

    /**
     * Bundle key under which onSaveInstanceState stores shipSearchList and onActivityCreated reads
     * it back.
     */
    private final String KEY_SHIP_SEARCH_LIST = "shipList";

    //****************************************************
    //  Class Global Variables
    //****************************************************
    private FragmentSearchListBinding binding;
    /**
     * Created in onViewCreated; the sort listener and refreshList's callback both call init on it.
     */
    private ShipAdapter shipAdapter;
    /**
     * Created once per fragment, not per view, so each onCreateView adds another target to the
     * same driver.
     */
    private final OneTapDriver oneTapDriver = new OneTapDriver();

    @Inject
    ShipRepository shipRepository;

    @Inject
    FbSoundEffects sfx;

    @Inject
    FbAmplitude fbAmplitude;


    public static PackFragment newInstance() {
        return new PackFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key exists only if shipSearchList was non-null at save time. The cast relies on
        // onSaveInstanceState having stored an ArrayList.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SHIP_SEARCH_LIST)) {
            shipSearchList = (ArrayList<ShipmentSearch>) savedInstanceState.getSerializable(KEY_SHIP_SEARCH_LIST);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (shipSearchList != null) {
            // Copied into an ArrayList because the field is typed only as List, while
            // putSerializable needs a Serializable.
            outState.putSerializable(KEY_SHIP_SEARCH_LIST, new ArrayList<>(shipSearchList));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when the current menu has no such item, hence the check.
        MenuItem mniScan = menu.findItem(R.id.mniScan);
        if (mniScan != null) {
            mniScan.setVisible(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchListBinding.inflate(inflater, container, false);

        // A scanned barcode is written into txtNumber and looked up at once, so a scan acts like
        // typing and confirming.
        oneTapDriver.addTarget(binding.txtNumber, true,
                barcode -> {
                    binding.txtNumber.setText(barcode.getDisplayValue());
                    loadOrder();
                    return null;
                });

        binding.barcodeScanner.barcodeResultListener = barcodeList -> {
            // Only the first barcode in the result list is used, and the scanner is hidden after
            // each result.
            oneTapDriver.handle(barcodeList.get(0));
            binding.barcodeScanner.hide();
            return null;
        };

        oneTapDriver.addFocusScapeGoat(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        FbEditText txtNumber = binding.txtNumber;
        txtNumber.setLabel(getContext().getString(R.string.ship_number));
        // Returning true consumes every editor action, not only enter.
        txtNumber.setOnEditorActionListener((view1, actionId, keyEvent) -> {
            if (UtilKt.INSTANCE.isEnterAction(actionId, keyEvent))
                loadOrder();
            return true;
        });
        binding.btnOpen.setOnClickListener(view1 -> loadOrder());

        // A tapped row is remembered. If KEY_SELECT_AND_CONTINUE is on, the host, cast to
        // FlowListener, is told to load it right away. Otherwise its number is copied into
        // txtNumber, so a later loadOrder hits the first, fast match.
        shipAdapter = new ShipAdapter(selectedShipment -> {
            this.selectedShipment = selectedShipment;
            if (FishbowlSettings.getBoolean(getContext(), FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                FlowListener listener = (FlowListener) getActivity();
                listener.onFlowChanged(FlowListener.Action.LOAD_ORDER);
            } else {
                if (this.selectedShipment != null) {
                    txtNumber.setText(selectedShipment.getShipNumber());
                }
            }
        });
        FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
        fbRecyclerViewComponent.setAdapter(shipAdapter, FbRecyclerViewTypeConst.PACK, false);
        fbRecyclerViewComponent.getSortComponent().setSortType(FishbowlPref.KEY_PACK_SORT);
        // Re-sorting reuses the cached shipSearchList without loading again, passing false where
        // refreshList passes true.
        fbRecyclerViewComponent.getSortComponent().setListener(sortConst -> shipAdapter.init(shipSearchList, sortConst, false));
        fbRecyclerViewComponent.setOnRefreshListener(this::refreshList);

        binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);

        binding.txtNumber.requestFocus();
        binding.btnOneTapScan.setVisibility(View.VISIBLE);

        // Each new view starts a fresh load, and a successful load replaces any list restored from
        // saved state.
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so the fragment no longer holds the views once destroyed.
        this.binding = null;
    }

    /**
     * Null until a load succeeds or state is restored; loadOrder then falls back to the adapter's
     * sorted list.
     */
    private List<ShipmentSearch> shipSearchList;
    /**
     * Set by a row tap or by loadOrder, and exposed through getSelectedShipment.
     */
    private ShipmentSearch selectedShipment;

    public void loadOrder() {
        PackActivity activity = (PackActivity) requireActivity();
        FbEditText txtShipNumber = binding.txtNumber;

        // Invalid input is cleared and ignored; FbEditText.isDataValid decides what counts as
        // valid.
        if (!txtShipNumber.isDataValid(false)) {
            binding.txtNumber.clear(false);
            return;
        }
        // Fast path: when a tapped row's number equals the text, ignoring case, it loads with no
        // search.
        if (selectedShipment != null && selectedShipment.getShipNumber().equalsIgnoreCase(txtShipNumber.getString())) {
            binding.txtNumber.clear(false);
            activity.onFlowChanged(FlowListener.Action.LOAD_ORDER);
            return;
        }
        // Cleared before searching so a failed lookup cannot leave an older, non-matching
        // selection behind.
        selectedShipment = null;

        if (shipSearchList == null) {
            shipSearchList = shipAdapter.getSortedShipSearchList();
        }
        selectedShipment = searchList(txtShipNumber.getString(), shipSearchList);
        if (selectedShipment != null) {
            binding.txtNumber.clear(false);
            activity.onFlowChanged(FlowListener.Action.LOAD_ORDER);
        } else if (FishbowlSettings.getInt(getContext(), FishbowlPref.KEY_PACK_ORDER_COUNT) != shipSearchList.size()) {
            binding.txtNumber.clear(false);
            String message = getString(R.string.error_unable_to_find, getString(R.string.object_ship));
            UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, message, sfx);
        } else {
            // The local list may be truncated, so ask the server for the order by type prefix and number
            shipRepository.loadShipList(null, Ship.Status.ENTERED,
                    OrderTypeConst.getConstShort(txtShipNumber.getString().substring(0, 1)).getId(),
                    txtShipNumber.getString().substring(1),
                    new FbSingleDisposableObserver<List<ShipmentSearch>>(getContext(), getParentFragmentManager()) {
                        // The query above splits the text into its first character, resolved by
                        // OrderTypeConst.getConstShort, and the rest. For example, "S1234" becomes
                        // "S" and "1234".
                        @Override
                        public void onSuccess(List<ShipmentSearch> shipmentSearchList) {
                            super.onSuccess(shipmentSearchList);

                            // The server result is matched again with searchList, so results
                            // without an exact case-insensitive match still count as not found.
                            PackFragment.this.selectedShipment = searchList(txtShipNumber.getString(), shipmentSearchList);
                            if (selectedShipment != null) {
                                binding.txtNumber.clear(false);
                                activity.onFlowChanged(FlowListener.Action.LOAD_ORDER);
                            } else {
                                String message = getString(R.string.error_unable_to_find, getString(R.string.object_ship));
                                UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, message, sfx);
                                binding.txtNumber.clear(false);
                            }
                        }
                    });
        }
    }

    /**
     * Null until a row is tapped or loadOrder finds a match, and reset to null by refreshList.
     */
    public ShipmentSearch getSelectedShipment() {
        return selectedShipment;
    }

    /**
     * Needs the view to exist, since binding is null after onDestroy.
     */
    @Override
    public void enableScanView(boolean enable) {
        binding.txtNumber.enableScan(enable);
    }

    private void refreshList() {
        // Passes KEY_PACK_ORDER_COUNT, -1 and no number. loadOrder's targeted query instead passes
        // null, a type id and a number.
        shipRepository.loadShipList(FishbowlPref.KEY_PACK_ORDER_COUNT, Ship.Status.ENTERED, -1, null,
                new FbSingleDisposableObserver<List<ShipmentSearch>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(List<ShipmentSearch> shipmentSearchList) {
                        super.onSuccess(shipmentSearchList);

                        // The old selection is dropped because the list it came from is being
                        // replaced.
                        resetForm();

                        PackFragment.this.shipSearchList = shipmentSearchList;

                        // The saved sort setting goes to both the sort bar and the adapter so the
                        // two agree.
                        SortConst sortConst = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlPref.KEY_PACK_SORT));
                        binding.fbRecyclerViewComponent.getSortComponent().updateSort(sortConst);
                        shipAdapter.init(shipSearchList, sortConst, true);

                        // Column headings come from the first row, so an empty result leaves them
                        // unchanged.
                        if (!Util.isEmpty(shipSearchList)) {
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn1(shipSearchList.get(0).getColumn1(getContext()).getName());
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn2(shipSearchList.get(0).getColumn2(getContext()).getName());
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn3(shipSearchList.get(0).getColumn3(getContext()).getName());
                            binding.fbRecyclerViewComponent.getSortComponent().initColumn4(shipSearchList.get(0).getColumn4(getContext()).getName());
                        }
                    }
                });
    }

    private void resetForm() {
        selectedShipment = null;
    }

    public ShipmentSearch searchList(String shipNum, List<ShipmentSearch> shipSearchList) {
        // An empty list gives null. Otherwise the first case-insensitive match in list order wins,
        // so a later duplicate is never returned.
        if (Util.isEmpty(shipSearchList)) return null;
        for (ShipmentSearch shipSearch : shipSearchList) {
            if (shipSearch.getShipNumber().equalsIgnoreCase(shipNum)) {
                return shipSearch;
            }
        }
        return null;
    }

}

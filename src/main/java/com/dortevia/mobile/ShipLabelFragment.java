/*
 * Lets the user find a shipment by typing or scanning a number, or by picking it from a sortable
 * list, and then opens it for label editing. The list comes from ShipLabelViewModel. Entering a
 * number or tapping a row leads to loadOrder, which checks the current selection, then the cached
 * list, then a reload filtered by the number. It then calls loadShipment, which asks
 * ShipLabelEditViewModel for the shipment request and navigates to the edit screen once the
 * request arrives. Both view models come from the activity, so other screens of the activity, such
 * as the address dialog, get the same instances. Each LiveData observer is attached around its
 * request and removes itself after its first success.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.databinding.FragmentSearchListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.ship.ShipmentSearch;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentRequest;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.ShipAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.ShipLabelEditViewModel;
import com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.Result;

import java.util.List;

public class ShipLabelFragment extends Hilt_ShipLabelFragment {

    /**
     * Bundle key from which onViewCreated restores the chosen ShipmentSearch after recreation.
     */
    private static final String KEY_SELECTED_SHIPMENT_SEARCH = "key_selected_ship_express_search";

    private ShipLabelViewModel shipLabelViewModel;
    private ShipLabelEditViewModel shipLabelEditViewModel;

    ShipAdapter shipAdapter;
    /**
     * Last row picked or matched; loadOrder reuses it only while its order number still equals the
     * text field, and resetForm clears it after navigation.
     */
    ShipmentSearch selectedShipmentSearch;
    /**
     * Last list delivered by refreshList, kept so a sort change can re-sort it and searchList can
     * match locally without a reload.
     */
    List<ShipmentSearch> shipmentSearchList;

    FragmentSearchListBinding binding;
    /**
     * Sort read from preferences in onViewCreated and reapplied after every refresh.
     */
    private SortConst shipSortConst;

    /**
     * Receives scanned barcodes and hands them to the target registered in onCreateView.
     */
    private final OneTapDriver oneTapDriver = new OneTapDriver();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchListBinding.inflate(inflater);
        shipLabelViewModel = new ViewModelProvider(requireActivity()).get(ShipLabelViewModel.class);
        shipLabelEditViewModel = new ViewModelProvider(requireActivity()).get(ShipLabelEditViewModel.class);

        // The scanned display value goes into the number field, and then the same lookup runs as
        // for a typed entry.
        oneTapDriver.addTarget(binding.txtNumber, true, barcode -> {
            binding.txtNumber.setText(barcode.getDisplayValue());
            loadOrder();
            return null;
        });

        binding.barcodeScanner.barcodeResultListener = barcodes -> {
          // support only single barcode at a time
          Barcode barcode = barcodes.get(0);
          oneTapDriver.handle(barcode);
          // close barcode scanner view
          binding.barcodeScanner.hide();
          return null;
        };

        oneTapDriver.addFocusScapeGoat(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus starts on the number field so typing or scanning can begin at once.
        binding.txtNumber.requestFocus();

        setTitle(getString(R.string.title_ship_label_module));
        // Restoring the earlier selection lets loadOrder still take its shortcut after recreation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SELECTED_SHIPMENT_SEARCH)) {
                selectedShipmentSearch = (ShipmentSearch) savedInstanceState.getSerializable(KEY_SELECTED_SHIPMENT_SEARCH);
            }
        }

        FbEditText txtNumber = binding.txtNumber;

        // Enter on the field starts the lookup; returning true consumes every editor action,
        // including ones that are not enter.
        txtNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                loadOrder();
            }
            return true;
        });

        binding.btnOpen.setOnClickListener(v -> loadOrder());

        // Tapping a row records it; with select-and-continue on it opens the shipment right away,
        // otherwise it only fills the field with the ship number and waits for enter or the open
        // button.
        shipAdapter = new ShipAdapter(shipmentSearch -> {
            selectedShipmentSearch = shipmentSearch;
            if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                loadShipment(selectedShipmentSearch.getShipNumber());
                txtNumber.setError(null);
            } else {
                if (selectedShipmentSearch != null) {
                    txtNumber.setText(selectedShipmentSearch.getShipNumber());
                    txtNumber.setError(null);
                }
            }
        });
        // The saved sort preference is read once here and passed to the adapter on each refresh.
        shipSortConst = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_SHIP_LABEL_SORT));
        FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
        fbRecyclerViewComponent.setDescription(R.string.label_empty_so_list);
        fbRecyclerViewComponent.setAdapter(shipAdapter, FbRecyclerViewTypeConst.SHIP_LABELS, false);

        fbRecyclerViewComponent.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_SHIP_LABEL_SORT);
        // A sort change re-sorts the cached list in the adapter without fetching it again.
        fbRecyclerViewComponent.getSortComponent().setListener(sortConst -> shipAdapter.init(shipmentSearchList, sortConst, false));
        // Pull-to-refresh reruns refreshList, which attaches a new one-shot observer each time.
        fbRecyclerViewComponent.setOnRefreshListener(this::refreshList);
        binding.btnOneTapScan.setVisibility(View.VISIBLE);
        // The scanner is tied to the view's lifecycle rather than the fragment's, so it follows
        // the view when the view is destroyed and recreated.
        binding.barcodeScanner.lifecycleOwner = getViewLifecycleOwner();
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);
        // The first load fetches the unfiltered list.
        refreshList();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The scan item may be absent from the menu, so it is hidden only when found.
        MenuItem menuItem = menu.findItem(R.id.mniScan);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    /**
     * Requests the unfiltered list (false, no filter) and observes the shared list LiveData once
     * to fill the adapter and sort header.
     */
    private void refreshList() {
        shipLabelViewModel.loadList(false, null);
        shipLabelViewModel.getShipListLiveData().observe(getViewLifecycleOwner(), new FbObserver<List<ShipmentSearch>>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(List<ShipmentSearch> shipSearchList) {
                super.onSuccess(shipSearchList);
                shipmentSearchList = shipSearchList;
                FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
                fbRecyclerViewComponent.getSortComponent().updateSort(shipSortConst);
                shipAdapter.init(shipmentSearchList, shipSortConst, true);
                // Column headers take their labels from the first row, so they are set only when
                // the list has at least one item.
                if (!Util.isEmpty(shipmentSearchList)) {
                    fbRecyclerViewComponent.getSortComponent().initColumn1(shipmentSearchList.get(0).getColumn1(getContext()).getName());
                    fbRecyclerViewComponent.getSortComponent().initColumn2(shipmentSearchList.get(0).getColumn2(getContext()).getName());
                    fbRecyclerViewComponent.getSortComponent().initColumn3(shipmentSearchList.get(0).getColumn3(getContext()).getName());
                    fbRecyclerViewComponent.getSortComponent().initColumn4(shipmentSearchList.get(0).getColumn4(getContext()).getName());
                }
                // Removing the observer here keeps repeated refreshes from stacking listeners on
                // the same LiveData.
                shipLabelViewModel.getShipListLiveData().removeObserver(this);
            }
        });
    }

    /**
     * Called after navigation succeeds, so that coming back to this screen does not reuse the old
     * selection.
     */
    public void resetForm() {
        selectedShipmentSearch = null;
    }

    /**
     * Finds a shipment for the entered text and opens it. If the selection's order number matches
     * the field case-insensitively (say "SO-100" against "so-100"), its ship number is loaded
     * directly. Otherwise the cached list is searched by ship number, and if that fails the list
     * is reloaded filtered by the text and searched again.
     */
    public void loadOrder() {
        final FbEditText txtOrderNumber = binding.txtNumber;
        if (txtOrderNumber.isDataValid(false)) {
            if (selectedShipmentSearch != null && selectedShipmentSearch.getOrderNumber().equalsIgnoreCase(txtOrderNumber.getString())) {
                loadShipment(selectedShipmentSearch.getShipNumber());
            } else {
                selectedShipmentSearch = null;
                // The local search compares ship numbers, while the shortcut above compares order
                // numbers.
                selectedShipmentSearch = searchList(txtOrderNumber.getString(), shipmentSearchList);
                if (selectedShipmentSearch == null) {
                    // not in the loaded list, so reload it filtered by the entered number
                    shipLabelViewModel.getShipListLiveData().observe(getViewLifecycleOwner(), new FbObserver<List<ShipmentSearch>>(getContext(), getParentFragmentManager(), true) {
                        @Override
                        public void onSuccess(List<ShipmentSearch> shipmentSearchList) {
                            super.onSuccess(shipmentSearchList);
                            // The filtered result is searched by ship number again; with no match
                            // the field shows an unable-to-find error.
                            selectedShipmentSearch = searchList(txtOrderNumber.getString(), shipmentSearchList);
                            if (selectedShipmentSearch != null) {
                                loadShipment(selectedShipmentSearch.getShipNumber());
                            } else {
                                txtOrderNumber.setError(String.format(requireContext().getString(R.string.error_unable_to_find), requireContext().getString(R.string.object_ship)));
                            }
                            shipLabelViewModel.getShipListLiveData().removeObserver(this);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            super.onError(errorMessage);
                            // A failed reload shows the same not-found error as an empty result
                            // and also removes the observer.
                            txtOrderNumber.setError(String.format(requireContext().getString(R.string.error_unable_to_find), requireContext().getString(R.string.object_ship)));
                            shipLabelViewModel.getShipListLiveData().removeObserver(this);
                        }
                    });
                    // true with the entered text asks for a list filtered by that number; the
                    // observer above is already attached when the request goes out.
                    shipLabelViewModel.loadList(true, txtOrderNumber.getString());
                } else {
                    loadShipment(selectedShipmentSearch.getShipNumber());
                }
            }
        } else {
            binding.txtNumber.clear(false);
        }
    }

    /**
     * Returns the first row whose ship number equals the given text, ignoring case (for example
     * "s12" matches "S12"), or null when the list is empty or has no match.
     */
    private ShipmentSearch searchList(final String shipNumber, List<ShipmentSearch> shipmentSearchList) {
        if (Util.isEmpty(shipmentSearchList)) {
            return null;
        }
        for (ShipmentSearch shipmentSearch : shipmentSearchList) {
            if (shipmentSearch.getShipNumber().equalsIgnoreCase(shipNumber)) {
                return shipmentSearch;
            }
        }
        return null;
    }

    /**
     * Observes the shared shipment request, then asks the edit view model to load it; on success
     * it clears the selection, hides the scanner and navigates to the edit screen. The observer is
     * removed only on success.
     */
    private void loadShipment(final String shipNumber) {
        shipLabelEditViewModel.getShippoShipmentRqLiveData().observe(getViewLifecycleOwner(), new FbObserver<ShippoShipmentRequest>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(ShippoShipmentRequest shipmentRequest) {
                super.onSuccess(shipmentRequest);
                resetForm();
                hideScanner();
                NavHostFragment.findNavController(ShipLabelFragment.this).navigate(ShipLabelFragmentDirections.actionShipLabelFragmentToShipLabelEditFragment());
                shipLabelEditViewModel.getShippoShipmentRqLiveData().removeObserver(this);
            }
        });
        shipLabelEditViewModel.loadOrder(shipNumber);
    }

    @Override
    public void onScanComplete(View view, Result result, boolean isUPC, boolean isTextScanResult) {
        loadOrder();
    }

    @Override
    public void enableScanView(boolean isScanView) {
        binding.txtNumber.enableScan(isScanView);
    }
}

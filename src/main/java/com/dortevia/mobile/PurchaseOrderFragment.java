/*
 * Shows a searchable, sortable list of purchase orders and opens one chosen by typed number, list
 * tap or barcode scan. onCreateView inflates the binding and gets a PurchaseOrderViewModel scoped
 * to the activity, and onViewCreated wires the number field, adapter and sort controls before
 * calling refreshList. Typed, scanned and confirmed numbers all go through loadOrder, which
 * matches the text against poSearchList and passes the id to loadPO. loadPO waits for the view
 * model's edit data, then clears the form and navigates to the view screen with that id. The
 * observers in refreshList, loadOrder and loadPO remove themselves once a success arrives.
 */
package com.dortevia.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.databinding.FragmentSearchListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderSearch;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.OrderAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.zxing.Result;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PurchaseOrderFragment extends Hilt_PurchaseOrderFragment {

    /**
     * Bundle key under which onViewCreated reads selectedPoSearch back; the value is cast from
     * getSerializable, so it must be stored as a PurchaseOrderSearch.
     */
    private static final String KEY_SELECTED_PO_SEARCH = "key_selected_po_search";

    /**
     * Routes scanned barcodes to the number field registered in onCreateView; the scanner view and
     * button are linked to it in onViewCreated.
     */
    private final OneTapDriver oneTapDriver = new OneTapDriver();

    /**
     * Assigned by PurchaseOrderFragment_MembersInjector through the Hilt base class, which is why
     * these fields are not private.
     */
    @Inject PurchaseOrderRepository purchaseOrderRepository;
    @Inject FbSoundEffects sfx;

    OrderAdapter poAdapter;
    FragmentSearchListBinding binding;

    /**
     * Latest list delivered by refreshList; null until the first load succeeds, and read by the
     * sort listener and by loadOrder's number lookup.
     */
    List<PurchaseOrderSearch> poSearchList;
    /**
     * Order last tapped or matched by number; loadOrder reuses it while the field still holds its
     * number, and resetForm clears it after a successful load.
     */
    PurchaseOrderSearch selectedPoSearch;
    /**
     * Sort read from settings in onViewCreated and applied on each list refresh.
     */
    private SortConst poSortConst;
    private PurchaseOrderViewModel poViewModel;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when no inflated menu has this id, hence the check before hiding
        // it.
        MenuItem scanItem = menu.findItem(R.id.mniScan);
        if (scanItem != null) scanItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (R.id.action_add == itemId) {
            // Requests order id 0 from the view model, then opens the edit screen once the view
            // model publishes the resulting order.
            poViewModel.loadPO(0);
            poViewModel.getPoEdit().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), true) {
                @Override
                public void onSuccess(PurchaseOrder object) {
                    super.onSuccess(object);
                    NavHostFragment.findNavController(PurchaseOrderFragment.this).
                            navigate(PurchaseOrderFragmentDirections.actionPurchaseOrderFragmentToPurchaseOrderEditFragment());
                }
            });
        }
        // The return value is left to super for every item, including action_add.
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchListBinding.inflate(inflater);
        // Scoped to the activity, so the same instance outlives this fragment's view and is shared
        // with any fragment of that activity that asks for it.
        poViewModel = new ViewModelProvider(requireActivity()).get(PurchaseOrderViewModel.class);

        // A barcode routed to txtNumber replaces its text and runs loadOrder at once; the lambda
        // returns null because the callback must return a value.
        oneTapDriver.addTarget(binding.txtNumber, true, barcode -> {
            binding.txtNumber.setText(barcode.getDisplayValue());
            loadOrder();
            return null;
        });

        // Only the first result of each scan is handed to oneTapDriver, and the scanner is hidden
        // afterwards.
        binding.barcodeScanner.barcodeResultListener = list -> {
            oneTapDriver.handle(list.get(0));
            binding.barcodeScanner.hide();
            return null;
        };

        oneTapDriver.addFocusScapeGoat(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setTitle(getString(R.string.title_purchase_order));

        // Restore the previously selected search after recreation
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SELECTED_PO_SEARCH))
                selectedPoSearch = (PurchaseOrderSearch) savedInstanceState.getSerializable(KEY_SELECTED_PO_SEARCH);
        }

        final FbEditText txtNumber = binding.txtNumber;
        // loadOrder runs only for an enter action, but true is returned for every editor action,
        // so the default handling never runs.
        txtNumber.setOnEditorActionListener((v1, actionId, event) -> {
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                loadOrder();
            }
            return true;
        });
        txtNumber.requestFocus();

        binding.btnOpen.setOnClickListener(v12 -> loadOrder());

        // A tap stores the row as selectedPoSearch; with the select-and-continue setting on, the
        // order loads at once, otherwise its number is copied into the field to be confirmed with
        // Open, Enter or a scan.
        poAdapter = new OrderAdapter(object -> {
            selectedPoSearch = (PurchaseOrderSearch) object;
            if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                loadPO(selectedPoSearch.getId());
            } else if (selectedPoSearch != null) {
                txtNumber.setText(selectedPoSearch.getNumber());
            }
        });

        // The stored integer setting is mapped to a SortConst here and reused on each refresh.
        poSortConst = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_PO_SORT));
        FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
        fbRecyclerViewComponent.setDescription(R.string.label_empty_so_list);
        fbRecyclerViewComponent.setAdapter(poAdapter, FbRecyclerViewTypeConst.PURCHASE_ORDER, false);
        fbRecyclerViewComponent.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_PO_SORT);
        // A sort change rebuilds the adapter from the current poSearchList with the chosen sort,
        // passing false where refreshList passes true.
        fbRecyclerViewComponent.getSortComponent()
                .setListener((sc) -> poAdapter.init(poSearchList, false, sc));

        // Pull-to-refresh reuses refreshList, which attaches a fresh one-shot observer on each
        // call.
        fbRecyclerViewComponent.setOnRefreshListener(this::refreshList);

        binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);
        binding.txtNumber.requestFocus();
        binding.btnOneTapScan.setVisibility(View.VISIBLE);

        // Runs after the adapter and sort controls exist, since the list callback fills both.
        refreshList();
    }

    /**
     * Requests the list with true (loadOrder's retry passes false) and observes it; on success the
     * list is stored, the sort applied and the column headers named, and the observer removes
     * itself so repeated refreshes do not stack deliveries.
     */
    private void refreshList() {
        // Load list
        poViewModel.loadPOList(true);
        poViewModel.getPoList().observe(getViewLifecycleOwner(), new FbObserver<List<PurchaseOrderSearch>>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(List<PurchaseOrderSearch> object) {
                super.onSuccess(object);
                poSearchList = object;
                FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
                fbRecyclerViewComponent.getSortComponent().updateSort(poSortConst);
                poAdapter.init(poSearchList, true, poSortConst);

                // Header names come from the first row, so they are set only when the list has a
                // row; an empty list leaves them unchanged.
                if (!Util.isEmpty(poSearchList)) {
                    fbRecyclerViewComponent.getSortComponent().initColumn1(poSearchList.get(0).getColumn1(getContext()).getName());
                    fbRecyclerViewComponent.getSortComponent().initColumn2(poSearchList.get(0).getColumn2(getContext()).getName());
                    fbRecyclerViewComponent.getSortComponent().initColumn3(poSearchList.get(0).getColumn3(getContext()).getName());
                }
                poViewModel.getPoList().removeObserver(this);
            }

            @Override
            public void onError(String message) {
                // A failed load closes the hosting activity, returning RESULT_OK with the message
                // in the activityError extra for the caller to handle.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("activityError", "Could not communicate with the server. Please check your web port, or check appropriate setting for secure connections.");
                PurchaseOrderFragment.this.requireActivity().setResult(Activity.RESULT_OK, returnIntent);
                PurchaseOrderFragment.this.requireActivity().finish();
            }
        });
    }

    /**
     * Clears only the remembered selection; loadPO's callback clears the number field itself.
     */
    public void resetForm() {
        selectedPoSearch = null;
    }

    /**
     * Resolves the typed number to an id in this order: an invalid field stops here; a remembered
     * selection whose number equals the text, ignoring case, is reused; otherwise poSearchList is
     * searched; on no match with a list size different from KEY_PO_ORDER_COUNT, not found is
     * shown; otherwise a fresh list is fetched and searched once. Example: text "po-12" matches a
     * row numbered "PO-12" and loads that row's id.
     */
    public void loadOrder() {
        final FbEditText txtPoNumber = binding.txtNumber;
        if (!txtPoNumber.isDataValid(false))
            return;

        if (selectedPoSearch != null && selectedPoSearch.getNumber().equalsIgnoreCase(txtPoNumber.getString())) {
            loadPO(selectedPoSearch.getId());
        } else {
            selectedPoSearch = null;
            selectedPoSearch = searchList(txtPoNumber.getString(), poSearchList);
            if (selectedPoSearch != null) {
                loadPO(selectedPoSearch.getId());
            } else if (poSearchList != null && FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_PO_ORDER_COUNT) != poSearchList.size()) {
                // Cached list doesn't match the stored order count: report the order as not found
                binding.txtNumber.clear(false);
                String message = getString(R.string.error_unable_to_find, getString(R.string.object_po));
                UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, message, sfx);
            } else {
                // Search again once a fresh list has been loaded
                poViewModel.getPoList().observe(getViewLifecycleOwner(),
                        new FbObserver<List<PurchaseOrderSearch>>(getContext(), getParentFragmentManager(), true) {
                            @Override
                            public void onSuccess(List<PurchaseOrderSearch> poSearchList) {
                                super.onSuccess(poSearchList);
                                // Searches the list passed to this observer, which shadows the
                                // poSearchList field; the field is not updated here.
                                selectedPoSearch = searchList(txtPoNumber.getString(), poSearchList);
                                if (selectedPoSearch != null) {
                                    loadPO(selectedPoSearch.getId());
                                } else {
                                    binding.txtNumber.clear(false);
                                    String message = getString(R.string.error_unable_to_find, getString(R.string.object_po));
                                    UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, message, sfx);
                                }
                                poViewModel.getPoList().removeObserver(this);
                            }

                            @Override
                            public void onError(String message) {
                                // A failed reload ends like a failed search: the field is cleared,
                                // the not-found message shown and the observer removed.
                                super.onError(message);
                                binding.txtNumber.clear(false);
                                String message2 = getString(R.string.error_unable_to_find, getString(R.string.object_po));
                                UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, message2, sfx);
                                poViewModel.getPoList().removeObserver(this);
                            }
                        });
                // Requested only after the observer is attached, so the reloaded list reaches it.
                poViewModel.loadPOList(false);
            }
        }
    }

    /**
     * Linear, case-insensitive scan returning the first row whose number equals poNum, or null
     * when Util.isEmpty reports the list empty or nothing matches. Example: poNum "po-7" with rows
     * "PO-3" and "PO-7" returns the second.
     */
    private PurchaseOrderSearch searchList(String poNum, List<PurchaseOrderSearch> poSearchList) {
        if (Util.isEmpty(poSearchList))
            return null;
        for (PurchaseOrderSearch search : poSearchList) {
            if (search.getNumber().equalsIgnoreCase(poNum))
                return search;
        }
        return null;
    }

    /**
     * Attaches the observer before requesting the order, and removes it after the first success so
     * later edit-data updates do not navigate again; the id captured here becomes the poId
     * argument.
     */
    private void loadPO(int id) {
        poViewModel.getPoEdit().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), true) {
            @Override
            public void onSuccess(PurchaseOrder object) {
                super.onSuccess(object);
                resetForm();
                hideScanner();
                binding.txtNumber.clear(false);
                NavHostFragment.findNavController(PurchaseOrderFragment.this)
                        .navigate(PurchaseOrderFragmentDirections
                                .actionPurchaseOrderFragmentToPurchaseOrderViewFragment().setPoId(id));
                poViewModel.getPoEdit().removeObserver(this);
            }
        });
        poViewModel.loadPO(id);
    }

    @Override
    public void onScanComplete(View currentFocusedView, Result scanResult, boolean isUPC, boolean isTextScan) {
        // The scan result itself is not read; loadOrder uses whatever the number field holds.
        loadOrder();
    }

    @Override
    public void enableScanView(boolean isEnable) {
        binding.txtNumber.enableScan(isEnable);
    }
}

/*
 * Lets the user pick a receipt to receive, either by typing or scanning an order number or by
 * tapping a row in a sortable list, and then asks the hosting activity, cast to FlowListener, to
 * move to the LOAD_ORDER step. The list is fetched from ReceiptRepository when the view is created
 * and on each refresh. loadOrder resolves a typed number in three stages: first against the
 * already chosen receipt, then against that cached list, and only then with a server query. The
 * chosen ticket is kept in selectedReceipt, saved across recreation and exposed through
 * getSelectedReceipt.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.databinding.FragmentSearchListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.receive.ReceiveTicket;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.ReceiveAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import javax.inject.Inject;

public class ReceiveFragment extends Hilt_ReceiveFragment {
    @Inject
    ReceiptRepository receiptRepository;
    @Inject
    FbSoundEffects sfx;

    private FragmentSearchListBinding binding;

    private ReceiveAdapter receiveAdapter;
    /**
     * Last list loaded by refreshList; null until the first load succeeds. loadOrder searches it
     * before querying the server, and the sort listener re-sorts it.
     */
    private List<ReceiveTicket> receiveSearchList;
    /**
     * Receipt chosen by tapping a row or matched by loadOrder; cleared on every successful refresh
     * and restored from the saved state bundle.
     */
    private ReceiveTicket selectedReceipt;

    /**
     * Sort read from settings once in onViewCreated; refreshList re-applies it after each load.
     */
    private SortConst savedSortConst;

    private static final String SELECTED_RECEIPT_TICKET = "selectedReceiptTicket";

    OneTapDriver oneTapDriver = new OneTapDriver();

    public static ReceiveFragment newInstance() {
        return new ReceiveFragment();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The scan entry is hidden only when the menu contains it; findItem returns null
        // otherwise.
        MenuItem item = menu.findItem(R.id.mniScan);
        if (item != null){
            item.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchListBinding.inflate(inflater, container, false);

        // A barcode routed to txtNumber replaces its text with the barcode's display value and
        // immediately tries to open that order.
        oneTapDriver.addTarget(binding.txtNumber, true, (barcode) -> {
            binding.txtNumber.setText(barcode.getDisplayValue());
            loadOrder();
            return null;
        });
        binding.barcodeScanner.barcodeResultListener = barcodes -> {
            // Only the first barcode of a detection is used and any others are ignored; the
            // scanner is hidden after that one result.
            Barcode barcode = barcodes.get(0);
            oneTapDriver.handle(barcode);
            binding.barcodeScanner.hide();
            return null;
        };

        oneTapDriver.addFocusScapeGoat(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the selection saved by onSaveInstanceState; onViewCreated repeats this with the
        // same bundle.
        if (savedInstanceState != null){
            selectedReceipt = (ReceiveTicket) savedInstanceState.getSerializable(SELECTED_RECEIPT_TICKET);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null){
            selectedReceipt = (ReceiveTicket) savedInstanceState.getSerializable(SELECTED_RECEIPT_TICKET);
        }

        final FbEditText txtNumber = binding.txtNumber;
        txtNumber.setLabel(getContext().getString(R.string.order_number));
        txtNumber.setOnEditorActionListener((v, actionId, event) -> {
            // Returns true for every editor action, so the event is always consumed, but only an
            // enter action opens the order.
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)){
                loadOrder();
            }
            return true;
        });

        binding.btnOpen.setOnClickListener(v -> loadOrder());

        // The lambda parameter shadows the field, so the field is assigned through this. With
        // select-and-continue on, a tap opens the receipt at once; otherwise it only copies its
        // display number into txtNumber for the user to confirm.
        receiveAdapter = new ReceiveAdapter(selectedReceipt -> {
            this.selectedReceipt = selectedReceipt;
            if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)){
                ((FlowListener)getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
            } else {
                if (this.selectedReceipt != null){
                    txtNumber.setText(selectedReceipt.getDisplayNumber());
                }
            }
        });

        savedSortConst = SortConst.getConst(FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_RECEIVE_SORT));

        final FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
        fbRecyclerViewComponent.setAdapter(receiveAdapter, FbRecyclerViewTypeConst.RECEIVE, false);
        fbRecyclerViewComponent.getSortComponent().setSortType(FishbowlSettings.FishbowlPref.KEY_RECEIVE_SORT);
        // Re-sorts the cached list with the chosen sort but does not update savedSortConst, so the
        // next refresh applies the sort read in onViewCreated again.
        fbRecyclerViewComponent.getSortComponent().setListener(sc -> {
            receiveAdapter.init(receiveSearchList,sc,  false);
        });
        fbRecyclerViewComponent.setOnRefreshListener(this::refreshList);

        binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);

        binding.txtNumber.requestFocus();

        binding.btnOneTapScan.setVisibility(View.VISIBLE);

        // Until this load succeeds receiveSearchList stays null, and loadOrder then skips the
        // local search and the count check and goes straight to the server.
        refreshList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedReceipt != null){
            outState.putSerializable(SELECTED_RECEIPT_TICKET, selectedReceipt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void loadOrder(){
        final FbEditText txtOrderNumber = binding.txtNumber;
        // Invalid input is discarded: the field is cleared and nothing is loaded.
        if (!txtOrderNumber.isDataValid(false)){
            binding.txtNumber.clear(false);
            return;
        }
        // Compares the typed text with the chosen receipt's order number, ignoring case, while
        // searchList below compares display numbers.
        if (selectedReceipt != null && selectedReceipt.getOrderNum().equalsIgnoreCase(txtOrderNumber.getString())){
            binding.txtNumber.clear(false);
            ((FlowListener)requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
            return;
        }

        // Clears the old choice so that a failed lookup leaves nothing selected.
        selectedReceipt = null;

        //try to use local list
        selectedReceipt = searchList(txtOrderNumber.getString(), receiveSearchList);
        if (selectedReceipt != null){
            binding.txtNumber.clear(false);
            ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
            return;
        }

        // With a cached list whose size differs from the configured order count, a miss is
        // reported as not found without asking the server; with no cached list, or one of exactly
        // that size, the lookup falls through to the server query.
        if (receiveSearchList != null && FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_RECEIVE_ORDER_COUNT) != receiveSearchList.size()){
            String error = getString(R.string.error_unable_to_find, getString(R.string.object_receipt));
            UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, error, sfx);
            binding.txtNumber.clear(false);
            return;
        }

        // The first character of the text goes to getConstShort to pick the order type and the
        // rest is sent as the number; for example "S1042" queries "1042" with the type for "S".
        // The result is then searched again by the full display number.
        receiptRepository.loadReceiptList(txtOrderNumber.getString().substring(1), OrderTypeConst.getConstShort(txtOrderNumber.getString().substring(0,1)), new FbSingleDisposableObserver<List<ReceiveTicket>>(getContext(), getParentFragmentManager()) {

            @Override
            public void onSuccess(List<ReceiveTicket> receiveTicketList) {
                super.onSuccess(receiveTicketList);
                selectedReceipt = searchList(txtOrderNumber.getString(), receiveTicketList);
                if (selectedReceipt != null){
                    binding.txtNumber.clear(false);
                    ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER);
                    return;
                }
                String error = getString(R.string.error_unable_to_find, getString(R.string.object_receipt));
                UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, error, sfx);
                binding.txtNumber.clear(false);
            }
        });
    }

    private void refreshList(){
        receiptRepository.loadReceiptList(new FbSingleDisposableObserver<List<ReceiveTicket>>(getContext(), getParentFragmentManager()) {

            @Override
            public void onSuccess(List<ReceiveTicket> receiveTickets) {
                super.onSuccess(receiveTickets);
                // Each successful load drops the current selection before the new list replaces
                // the old one.
                resetForm();
                receiveSearchList = receiveTickets;

                FbRecyclerViewComponent fbRecyclerViewComponent = binding.fbRecyclerViewComponent;
                fbRecyclerViewComponent.getSortComponent().updateSort(savedSortConst);

                // The first ticket supplies the column header names, so an empty list leaves the
                // headers as they were.
                receiveAdapter.init(receiveSearchList, savedSortConst, true);
                if (!Util.isEmpty(receiveSearchList)) {
                   fbRecyclerViewComponent.getSortComponent().initColumn1(receiveSearchList.get(0).getColumn1(getContext()).getName());
                   fbRecyclerViewComponent.getSortComponent().initColumn2(receiveSearchList.get(0).getColumn2(getContext()).getName());
                }
            }
        });
    }

    public ReceiveTicket getSelectedReceipt() {
        return selectedReceipt;
    }

    private void resetForm(){
        selectedReceipt = null;
    }

    public ReceiveTicket searchList(String txtOrderNumber, List<ReceiveTicket> receiveTicketList) {
        // Returns null for a null or empty list and when nothing matches; with duplicate display
        // numbers the first ticket in list order wins, compared ignoring case.
        if (Util.isEmpty(receiveTicketList)){
            return null;
        }
        for (ReceiveTicket ticket : receiveTicketList) {
            if (ticket.getDisplayNumber().equalsIgnoreCase(txtOrderNumber)) {
                return ticket;
            }
        }
        return null;
    }

    @Override
    public void enableScanView(boolean enable){
        // Toggles scanning on the order number field only.
        binding.txtNumber.enableScan(enable);
    }
}

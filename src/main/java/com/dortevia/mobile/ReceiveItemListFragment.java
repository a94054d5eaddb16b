package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.SerializedObjectRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.databinding.FragmentReceiveItemListBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.ObjectTypeConst;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.receive.Receipt;
import com.dortevia.mobile.objects.receive.ReceiveItem;
import com.dortevia.mobile.objects.receive.ReceivedReceipt;
import com.dortevia.mobile.objects.reports.ReportParam;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.OneTapDriver;
import com.dortevia.mobile.ui.adapter.ReceiveItemAdapter;
import com.dortevia.mobile.util.FbSoundEffects;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.dortevia.mobile.util.UtilKt;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Lists the receipt items that can still be received and matches a typed or scanned part against
 * them. Every navigation goes through the hosting activity, which must implement FlowListener.
 */
@AndroidEntryPoint
public class ReceiveItemListFragment extends Hilt_ReceiveItemListFragment {
    private static final String KEY_RECEIPT_ITEM = "key_receipt_item";
    FragmentReceiveItemListBinding binding;
    @Inject
    SystemRepository systemRepository;
    @Inject
    UomRepository uomRepository;
    @Inject
    LocationRepository locationRepository;
    @Inject
    FbSoundEffects sfx;

    private Receipt receipt;
    private List<ReceiveItem> receiveItemList;
    private SerializedObjectRepository serializedReceiptRepository;
    private ReceiveItem selectedReceiveItem;
    private ReceiveItemAdapter receiveItemAdapter;
    private final OneTapDriver oneTapDriver = new OneTapDriver();

    /**
     * The receipt is kept only in a field, not in the arguments Bundle. A fragment the framework
     * recreates has no receipt until setReceipt is called again.
     */
    public static ReceiveItemListFragment newInstance(Receipt receipt) {
        ReceiveItemListFragment rilf = new ReceiveItemListFragment();
        rilf.setArguments(new Bundle());
        rilf.setReceipt(receipt);

        return rilf;
    }

    /**
     * This may run before or after the view exists, so the binding and the adapter are each
     * checked for null.
     */
    public void setReceipt(Receipt r) {
        this.receipt = r;
        if (binding != null) {
            binding.txtPart.clear(false);
        }
        if (receiveItemAdapter != null) {
            // We don't need to re-init the view if it is not yet created.
            updateItemList();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_text, menu);
        if (menu.findItem(R.id.overflowMenu) != null) {
            SubMenu overflow = menu.findItem(R.id.overflowMenu).getSubMenu();
            inflater.inflate(R.menu.menu_order_notes, overflow);
            inflater.inflate(R.menu.menu_print, overflow);
        } else {
            inflater.inflate(R.menu.menu_order_notes, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem mniScan = menu.findItem(R.id.mniScan);
        if (mniScan != null) mniScan.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_print) {
            // The report gets the receipt id as a string under the name "receiptID".
            ReportParam param = new ReportParam("receiptID", String.valueOf(receipt.getId()));
            PrintReportRequest request = new PrintReportRequest("Receiving", param);
            systemRepository.printReport(request);
        }

        if (item.getItemId() == R.id.action_save) {
            ((FlowListener) requireActivity()).onFlowChanged(FlowListener.Action.FINISH_ORDER);
        }

        if (item.getItemId() == R.id.action_open_order_notes) {
            Util.showMessageDialog(getContext(), getString(R.string.order_notes), receipt.getOrderNote(), false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReceiveItemListBinding.inflate(inflater, container, false);
        // A scan fills the field first and then takes the same validated path as typed entry.
        oneTapDriver.addTarget(binding.txtPart, true, (barcode) -> {
            binding.txtPart.setText(barcode.getDisplayValue());
            receiveItem(true);
            return null;
        });

        binding.barcodeScanner.barcodeResultListener = (barcodeList) -> {
            // Only the first barcode is used, so the scanner must deliver a non-empty list.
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
        // Only the item id goes into the Bundle. The full item is serialized to the repository
        // under that id and RECEIVE_ITEM, and onViewCreated reads it back.
        if (selectedReceiveItem != null) {
            outState.putInt(KEY_RECEIPT_ITEM, selectedReceiveItem.getId());
            serializedReceiptRepository.insert(selectedReceiveItem.getId(), ObjectTypeConst.RECEIVE_ITEM, ReceiveItem.serialize(selectedReceiveItem));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FbEditText txtPart;

        //initialize part_num edit_text_view
        txtPart = binding.txtPart;
        // A new repository is created for each view and tied to this fragment's composite
        // disposable.
        serializedReceiptRepository = new SerializedObjectRepository(getContext(), getCompositeDisposable());

        ImageButton btnEdit = view.findViewById(R.id.btnEdit);

        // The edit screen opens only after the part has matched an item. On failure the text is
        // selected so the next scan overwrites it.
        btnEdit.setOnClickListener(v -> {
            if (!validateData()) {
                //data is not valid, select all text for another scanning
                txtPart.selectAll();
                return;
            }

            //clear the part string in the search field
            txtPart.clear(false);

            ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ITEM);
        });

        //select action on receiving scanned data
        txtPart.setOnEditorActionListener((v, actionId, event) -> {
            // True is returned for every editor action, so non-enter actions are consumed too.
            if (UtilKt.INSTANCE.isEnterAction(actionId, event)) {
                receiveItem(true);
            }

            return true;
        });


        ImageButton btnReceive = view.findViewById(R.id.btnReceive); // Receive Button

        btnReceive.setOnClickListener(v -> {
            receiveItem(true);
        });

        RecyclerView rvReceiveItems = view.findViewById(R.id.listItems);
        rvReceiveItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReceiveItems.setAdapter(receiveItemAdapter = new ReceiveItemAdapter(
                getContext(),
                getCompositeDisposable(),
                new ReceiveItemAdapter.OnClickListener() {
                    @Override
                    public void onClick(ReceiveItem receiveItem) {
                        selectedReceiveItem = receiveItem;
                        // With select-and-continue on, a tap receives the item at once, with no
                        // part check, because the item is already known. Otherwise its number is
                        // put in the field to be confirmed.
                        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_SELECT_AND_CONTINUE)) {
                            receiveItem(false);
                        } else if (selectedReceiveItem != null) {
                            txtPart.setText(receiveItem.getItemNum());
                        }
                    }

                    @Override
                    public void onLongClick(@NonNull ReceiveItem receiveItem) {
                        // A long press always opens the edit screen for the pressed item, whatever
                        // the settings.
                        selectedReceiveItem = receiveItem;
                        ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ITEM);
                    }
                },
                uomRepository,
                locationRepository
        ));

        // When restoring, the list is rebuilt only in the async callback, on both success and
        // error. The id is read before the Bundle is cleared below.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_RECEIPT_ITEM)) {
                serializedReceiptRepository.getObject(savedInstanceState.getInt(KEY_RECEIPT_ITEM), ObjectTypeConst.RECEIVE_ITEM,
                        new FbSingleDisposableObserver<String>(getContext(), getParentFragmentManager()) {
                            @Override
                            public void onSuccess(String serializedObject) {
                                super.onSuccess(serializedObject);
                                selectedReceiveItem = ReceiveItem.deserialize(serializedObject);
                                updateItemList();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                updateItemList();
                            }
                        });
            }

            savedInstanceState.clear();
        } else {
            updateItemList();
            //check if there are items in the transfer order and if there are no unlocked items and order is locked
            if (OrderTypeConst.TO.getId() == receipt.getOrderTypeId()) {
                if (receiveItemList.isEmpty()) {
                    Util.showAlertDialog(getContext(), getString(R.string.error_locked_transfer_order));
                    ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_SEARCH);
                }
            }
        }

        binding.barcodeScanner.setLifecycleOwner(getViewLifecycleOwner());
        binding.barcodeScanner.linkWith(binding.btnOneTapScan, oneTapDriver);

        binding.txtPart.requestFocus();
        binding.btnOneTapScan.setVisibility(View.VISIBLE);
    }

    /*
    * Calls the Edit fragment through the mainactivity listener FlowListener. This method also performs quick receive
    * it validates if the selected item has a tracking. If yes, it prevents from auto receiving this item as it needs
    * user input of tracking details associated with this item. If it doesn't, it receives it directly through the
    * order list flow, bypassing the filling-in of tracking details, unless the edit screen is set to always show.
    * @param validate True if part number of the item is still to be validated. If false, we know for sure that it is the same item
    *                 from the selection from the receive item list.
    * */
    private void receiveItem(final boolean validate) {
        // Pass false only when selectedReceiveItem was set from the list. When true, validateData
        // guarantees a non-null selection before the check below.
        if (validate) {
            if (!validateData()) {
                //data is not valid, clear the part field
                binding.txtPart.clear(false);
                return;
            }
        }
        // The field is cleared on success as well, so the next scan starts empty.
        binding.txtPart.clear(false);

        // Only items without tracking, and only when the edit screen is not forced, skip editing.
        if (!selectedReceiveItem.hasTracking() &&
                !FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_RECEIVE_SHOW_EDIT_ALWAYS)) {
            //receive directly
            ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ORDER_LIST);
        } else {
            //the item has a tracking or the edit screen is always shown, we must not receive it directly
            ((FlowListener) getActivity()).onFlowChanged(FlowListener.Action.LOAD_ITEM);
        }
    }

    /**
     * This method adds receivedReceipt to receiveItem in this receipt and decrements the quantity of receiveItem
     * that hasTracking a value of none depending on whether values in NONE ReceiveItem are enough to cover the value
     * of the transfered receivedReceipt.
     *
     * @param receiveItem     this is the item to be received in the Transfer Order
     * @param receivedReceipt this is the receivedReceipt carrying the information about the new location and tracking of the item to be received
     * @return true if no receivable items remain in the list
     */
    public boolean receiveItem(final ReceiveItem receiveItem, final ReceivedReceipt receivedReceipt) {
        //this is to eliminate decrementing the quantity of the NONE ReceiveReceipt (if this receiveItem) we just got back from EditLocation
        selectedReceiveItem = null;

        if (binding != null) {
            binding.txtPart.clear(false); //will not change focus
        }

        // Example: none holds 5 and 5 are received, so the none receipt is reused. None holds 10
        // and 4 are received, so none becomes 6 and a new receipt of 4 is added.
        final ReceivedReceipt noneReceivedReceipt = receiveItem.getNoneReceipt();

        if (noneReceivedReceipt == null) { //adds to list if none not in list
            receiveItem.addReceivedReceipt(receivedReceipt);
        } else if (noneReceivedReceipt.getQuantity().lessThanOrEqualTo(receivedReceipt.getQuantity())) {
            //re-use none
            noneReceivedReceipt.setItemTypeId(receivedReceipt.getItemTypeId());
            noneReceivedReceipt.setLocationId(receivedReceipt.getLocationId());
            noneReceivedReceipt.setQuantity(receivedReceipt.getQuantity());
            noneReceivedReceipt.setTracking(receivedReceipt.getTracking()); //tracking could be null
        } else {
            //creates new none, decrement the previous one
            noneReceivedReceipt.setQuantity(noneReceivedReceipt.getQuantity().subtract(receivedReceipt.getQuantity()));

            //take note of the serial numbers taken out of the none receipt
            final Tracking noneTracking = noneReceivedReceipt.getTracking();

            // The serial list is adjusted only for serial tracking. A null or non-serial tracking
            // keeps only the lowered quantity.
            if (noneTracking != null && noneTracking.isTrackingSerial()) {
                noneTracking.getSerialTracking().setSerialBoxList(Tracking.limitSN(receivedReceipt.getTracking(), noneTracking));
            }

            receiveItem.addReceivedReceipt(receivedReceipt);
        }

        // Returns true once nothing is left to receive. The adapter is also refreshed when the
        // view exists.
        return updateItemList().isEmpty();
    }

    /**
     * A current selection whose part number matches, ignoring case, is kept. Otherwise the list is
     * searched without UPC padding. On a miss the selection is null and the error is shown with a
     * sound.
     */
    public boolean validateData() {
        if (!binding.txtPart.isDataValid(false)) {
            return false;
        }

        final String part = binding.txtPart.getString();

        if (selectedReceiveItem == null || !selectedReceiveItem.getPart().getNum().equalsIgnoreCase(part)) {
            selectedReceiveItem = null;

            //try to use the part number and if there is, find it in the receive item list
            selectedReceiveItem = searchList(part, false);

            if (selectedReceiveItem == null) {
                String noPartFoundErr = getString(R.string.error_unable_to_find, getString(R.string.object_part));

                UtilKt.INSTANCE.displayErrorWithFeedback(binding.snackbarContainer, noPartFoundErr, sfx);
                return false;
            }
        }

        return true;
    }

    public void setPartField(String str) {
        binding.txtPart.setText(str);
    }

    /**
     * The first match in list order wins: item number or UPC, ignoring case, then vendor numbers.
     * With fromUpc, "0" + part is also tried, so 12345678901 is also tried as 012345678901. An
     * empty or null list gives null. part must be non-null.
     */
    public ReceiveItem searchList(String part, boolean fromUpc) {
        if (Util.isEmpty(this.receiveItemList)) {
            return null;
        }

        for (ReceiveItem ri : this.receiveItemList) {
            boolean match = part.equalsIgnoreCase(ri.getItemNum()) ||
                    part.equalsIgnoreCase(ri.getPart().getUpc());

            if (!match && fromUpc) {
                //we must do some pre-processing here
                String paddedPart = "0" + part;
                match = paddedPart.equalsIgnoreCase(ri.getItemNum()) ||
                        paddedPart.equalsIgnoreCase(ri.getPart().getUpc());
            }
            if (!match) {
                //fall back to the vendor part numbers
                for (String vendor : ri.getPart().getVendorPartNumberList()) {
                    if (part.equalsIgnoreCase(vendor)) {
                        match = true;
                        break;
                    }
                }
            }

            if (match) {
                return ri;
            }
        }

        return null;
    }

    public void setSelectedReceiveItem(ReceiveItem selectedReceiveItem) {
        this.selectedReceiveItem = selectedReceiveItem;
    }

    public ReceiveItem getSelectedReceiveItem() {
        return selectedReceiveItem;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    /**
     * This is the caller or re-caller of this method so that a change in the received items list is reflected in the view
     *
     * @return the new list containing the latest modifications.
     */
    private List<ReceiveItem> updateItemList() {
        // The list is always rebuilt from the receipt, never patched, so the list and the adapter
        // reflect the receipt's current state.
        this.receiveItemList = buildReceivableItemList();

        if (receiveItemAdapter != null) {
            receiveItemAdapter.init(this.receiveItemList);
        }
        return this.receiveItemList;
    }

    /**
     * This extracts all items that still needs receiving
     *
     * @return the list of items to be received (regardless if those items actually be received or not.)
     */
    private List<ReceiveItem> buildReceivableItemList() {
        // With no receipt the list is empty, so receiveItem reports that nothing remains.
        if (receipt == null) {
            return new ArrayList<>();
        }

        List<ReceiveItem> result = new ArrayList<>();

        for (ReceiveItem ri : receipt.getItemList()) {
            // Check if item is locked status
            if (isToItemLocked(ri)) {
                continue;
            }
            //check if the item can still be received by its status
            final boolean receivable = ReceiveItem.Status.isReceivable(ReceiveItem.Status.getConst(ri.getStatusId()));

            //only receivable items that still have quantity to receive are kept in the list
            if (receivable && ri.getQuantityNeeded().greaterThan(Quantity.ZERO)) {
                result.add(ri);
            }
        }
        return result;
    }

    /* Check if a transfer order item is locked. */
    private boolean isToItemLocked(final ReceiveItem item) {
        //the transfer order item is locked if the following conditions are true:
        // (a) it is a transfer order.
        // (b) it has no shipItemId
        // (c) it has a saved part and line number, and the part is an inventory or non-inventory part
        return OrderTypeConst.TO.equals(item.getOrderType()) &&
                item.getShipItemId() < 1 &&
                item.getPart() != null &&
                item.getPart().getId() > 0 &&
                item.getLineNum() > 0 &&
                (PartTypeConst.INVENTORY.equals(item.getPartTypeId()) ||
                        ((PartTypeConst.NON_INVENTORY.equals(item.getPartTypeId()))));
    }

    @Override
    public void enableScanView(boolean enable) {
        binding.txtPart.enableScan(enable);
    }

    @Override
    public void onPause() {
        // Clears partial input so it is not still there when the fragment resumes.
        binding.txtPart.clear(false);
        super.onPause();
    }
}

/*
 * Runs the Receive screens as a small state machine. onFlowChanged turns each Action into a
 * fragment swap in R.id.fragment_container, and currentState records which screen is showing so
 * back navigation and saved state know where the user is. The loaded Receipt and the modified flag
 * are shared between the steps: the search loads a receipt, the list and edit screens work on it,
 * and receiving an item marks it modified. When the activity is recreated, only the receipt's id
 * goes into the Bundle and its serialized form goes to SerializedObjectRepository; onCreate then
 * reads it back asynchronously into the fragments that were restored.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.database.repository.ReceiptRepository;
import com.dortevia.mobile.database.repository.SerializedObjectRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.fishbowl.FragmentTagConst;
import com.dortevia.mobile.objects.ObjectTypeConst;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.receive.Receipt;
import com.dortevia.mobile.objects.receive.ReceiveItem;
import com.dortevia.mobile.objects.receive.ReceiveTicket;
import com.dortevia.mobile.objects.receive.ReceivedReceipt;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The Receive module: the receivable orders ({@link ReceiveFragment}), the items of the loaded receipt
 * ({@link ReceiveItemListFragment}) and the receiving of one item ({@link ReceiveItemEditFragment}). Finishing saves
 * the receipt.
 */
@AndroidEntryPoint
public class ReceiveActivity extends Hilt_ReceiveActivity implements FlowListener {
    /**
     * Key for currentState in the saved Bundle; it is also read from the launching intent's extras
     * to pick the first screen.
     */
    public static final String SAVED_STATE = "saved_state";
    private static final String KEY_RECEIPT_ID = "key_receipt_id";
    private static final String KEY_MODIFIED = "key_modified";
    private static final String FRAG_ORDER_LIST = "frag_receive_list";
    private static final String FRAG_ITEM_LIST = "frag_item_list";

    @Inject
    ReceiptRepository receiptRepository;

    private SerializedObjectRepository serializedObjectRepository;
    /**
     * Null while no order is loaded; loadSearch clears it and loadReceipt sets it.
     */
    private Receipt receipt;
    /**
     * True once any item is received; navigateBack offers to save only when this is true and a
     * receipt is loaded.
     */
    private boolean modified;
    private Action currentState = Action.LOAD_SEARCH;
    /**
     * Cached screens, each of which may be null; methods that need one look it up by tag first and
     * create it only if it is still missing.
     */
    private ReceiveFragment fragOrderList;
    private ReceiveItemListFragment fragItemList;
    private ReceiveItemEditFragment fragItemEdit;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before the saved-state branch, which uses it to read the receipt back.
        serializedObjectRepository = new SerializedObjectRepository(this, getCompositeDisposable());

        if (savedInstanceState != null) {
            currentState = (Action) savedInstanceState.getSerializable(SAVED_STATE);
            modified = savedInstanceState.getBoolean(KEY_MODIFIED);
            // Reattach to the fragments the FragmentManager recreated, so later methods reuse them
            // instead of building duplicates.
            fragOrderList = (ReceiveFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_LIST);
            fragItemList = (ReceiveItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
            fragItemEdit = (ReceiveItemEditFragment) getSupportFragmentManager().findFragmentByTag(FragmentTagConst.RECEIVE_ITEM_EDIT_FRAGMENT.getTag());
            if (savedInstanceState.containsKey(KEY_RECEIPT_ID)) {
                // The receipt comes back asynchronously; until onSuccess runs, receipt stays null,
                // so navigateBack does not ask to save during that time.
                serializedObjectRepository.getObject(savedInstanceState.getInt(KEY_RECEIPT_ID), ObjectTypeConst.RECEIPT,
                        new FbSingleDisposableObserver<String>(this, getSupportFragmentManager()) {
                            @Override
                            public void onSuccess(@NonNull String s) {
                                super.onSuccess(s);
                                receipt = Receipt.deserialize(s);
                                if (fragItemList != null) {
                                    fragItemList.setReceipt(receipt);
                                }
                                if (fragItemEdit != null) {
                                    fragItemEdit.refreshReceiveItem(receipt);
                                }
                            }
                        });
            }
            // Stops here because the restored fragments are already in place, and calling
            // onFlowChanged would replace them.
            return;
        }

        // A launching intent may choose the start screen, for example by passing LOAD_SEARCH under
        // SAVED_STATE.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(SAVED_STATE)) {
            currentState = (Action) getIntent().getExtras().getSerializable(SAVED_STATE);
        }
        if (currentState == null) {
            currentState = Action.LOAD_SEARCH;
        }
        onFlowChanged(currentState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the int id goes into the Bundle; the serialized receipt is written to the
        // repository under that id with type RECEIPT, so onCreate can fetch it.
        if (receipt != null) {
            outState.putInt(KEY_RECEIPT_ID, receipt.getId());
            serializedObjectRepository.insert(receipt.getId(), ObjectTypeConst.RECEIPT, Receipt.serialize(receipt));
        }
        outState.putBoolean(KEY_MODIFIED, modified);
        outState.putSerializable(SAVED_STATE, currentState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back and the home button both come here. From the edit screen it returns to the item list
     * without receiving. From the receipt or the item list it goes to search, first asking to save
     * or discard if an item was received. From search or any other state it closes the activity.
     */
    private void navigateBack() {
        hideScanner();
        switch (currentState) {
            case LOAD_ITEM:
                showItemList();
                break;
            case LOAD_ORDER:
            case LOAD_ORDER_LIST:
                if (modified && receipt != null) {
                    Util.showConfirmDialog(this, R.string.changed_not_saved, R.string.save, R.string.discard, (dialog, which) -> {
                        // Save returns to search only after the save completes; any other button
                        // drops the receipt by going straight to search.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            saveReceipt();
                        } else {
                            loadSearch();
                        }
                    });
                } else {
                    loadSearch();
                }
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onFlowChanged(final Action action) {
        hideScanner();
        switch (action) {
            case LOAD_SEARCH:
                loadSearch();
                break;
            case LOAD_ORDER:
                loadReceipt();
                break;
            case LOAD_ITEM:
                loadReceiveItem();
                break;
            // This action receives the chosen item; the LOAD_ORDER_LIST state itself is set later
            // by showItemList, which receiveItem calls unless every item is received.
            case LOAD_ORDER_LIST:
                receiveItem();
                break;
            case FINISH_ORDER:
                saveReceipt();
                break;
            default:
                break;
        }
    }

    /**
     * Resets every per-order field, then shows the search screen, reusing the cached search
     * fragment if one is held.
     */
    public void loadSearch() {
        receipt = null;
        modified = false;
        fragItemList = null;
        fragItemEdit = null;
        if (fragOrderList == null) {
            fragOrderList = ReceiveFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragOrderList, FRAG_ORDER_LIST);
        // commitAllowingStateLoss lets this run from async callbacks after state was saved, but
        // such a swap can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        setActionBarTitle(R.string.receive);
        currentState = Action.LOAD_SEARCH;
    }

    /**
     * Loads the receipt of the order chosen in the search screen.
     */
    private void loadReceipt() {
        if (fragOrderList == null) {
            fragOrderList = (ReceiveFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_LIST);
        }
        if (fragOrderList == null || fragOrderList.getSelectedReceipt() == null) {
            return;
        }
        final ReceiveTicket ticket = fragOrderList.getSelectedReceipt();
        // The ticket's order type id is turned into its OrderTypeConst before the lookup, which
        // also needs the order number and the location group.
        receiptRepository.loadReceipt(OrderTypeConst.getConst(ticket.getOrderTypeId()), ticket.getOrderNum(), ticket.getLocationGroupId(),
                new FbMaybeDisposableObserver<Receipt>(this, getSupportFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull Receipt loadedReceipt) {
                        super.onSuccess(loadedReceipt);
                        receipt = loadedReceipt;
                        modified = false;
                        fragItemList = ReceiveItemListFragment.newInstance(receipt);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment_container, fragItemList, FRAG_ITEM_LIST);
                        transaction.commitAllowingStateLoss();
                        fragOrderList = null;
                        setActionBarTitle(getString(R.string.receive) + ": " + ticket.getDisplayNumber());
                        currentState = Action.LOAD_ORDER;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Util.showAlertDialog(ReceiveActivity.this, getString(R.string.error_unable_to_find, getString(R.string.object_receipt)));
                    }
                });
    }

    /**
     * Shows the receiving of the item chosen in the item list.
     */
    private void loadReceiveItem() {
        if (fragItemList == null) {
            fragItemList = (ReceiveItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
        }
        if (fragItemList == null || fragItemList.getSelectedReceiveItem() == null) {
            return;
        }
        fragItemEdit = ReceiveItemEditFragment.newInstance(fragItemList.getSelectedReceiveItem());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragItemEdit, FragmentTagConst.RECEIVE_ITEM_EDIT_FRAGMENT.getTag());
        // Unlike the other swaps, this one uses commit, which throws IllegalStateException if the
        // activity's state has already been saved.
        transaction.commit();
        currentState = Action.LOAD_ITEM;
    }

    /**
     * Receives an item: the one the edit screen filled in, or the item chosen in the list (its whole quantity, at
     * its suggested location).
     */
    private void receiveItem() {
        if (fragItemList == null) {
            fragItemList = (ReceiveItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
        }
        if (fragItemList == null) {
            fragItemList = ReceiveItemListFragment.newInstance(receipt);
        }

        final ReceiveItem receiveItem;
        final ReceivedReceipt receivedReceipt;
        // The edit screen's values are used only when it is the current screen and has produced a
        // ReceivedReceipt; otherwise the item selected in the list is received.
        if (currentState == Action.LOAD_ITEM && fragItemEdit != null && fragItemEdit.getReceivedReceipt() != null) {
            receiveItem = fragItemEdit.getReceiveItem();
            receivedReceipt = fragItemEdit.getReceivedReceipt();
        } else {
            receiveItem = fragItemList.getSelectedReceiveItem();
            if (receiveItem == null) {
                return;
            }
            // Only parts of the inventory type need a location; any other part gets location -1.
            boolean inventory = receiveItem.getPart() != null && receiveItem.getPart().getTypeId() == PartTypeConst.INVENTORY.getId();
            // For example, an inventory item with suggested location 0 opens the edit screen
            // instead, while one with location 12 and quantity needed 5 builds ReceivedReceipt(12,
            // 5, null).
            if (inventory && receiveItem.getSuggestedLocationId() <= 0) {
                // the location must be chosen
                loadReceiveItem();
                return;
            }
            receivedReceipt = new ReceivedReceipt(inventory ? receiveItem.getSuggestedLocationId() : -1, receiveItem.getQuantityNeeded(), null);
        }
        fragItemEdit = null;

        // The list records the item and reports whether the whole receipt is now received; true
        // saves at once, and false returns to the list.
        boolean allReceived = fragItemList.receiveItem(receiveItem, receivedReceipt);
        modified = true;
        if (allReceived) {
            onFlowChanged(Action.FINISH_ORDER);
        } else {
            showItemList();
        }
    }

    /**
     * Sets currentState to LOAD_ORDER_LIST, so the next back press leads to search.
     */
    private void showItemList() {
        if (fragItemList == null) {
            fragItemList = (ReceiveItemListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ITEM_LIST);
        }
        if (fragItemList == null) {
            fragItemList = ReceiveItemListFragment.newInstance(receipt);
        }
        fragItemEdit = null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragItemList, FRAG_ITEM_LIST);
        transaction.commitAllowingStateLoss();
        currentState = Action.LOAD_ORDER_LIST;
    }

    private void saveReceipt() {
        // With nothing loaded there is nothing to save, so it goes straight to search.
        if (receipt == null) {
            loadSearch();
            return;
        }
        // Only onComplete is overridden here, so the success message and the return to search
        // follow only a completed save.
        receiptRepository.saveReceipt(receipt, new FbDisposableCompletableObserver(this, getSupportFragmentManager()) {
            @Override
            public void onComplete() {
                super.onComplete();
                Util.showMessage(ReceiveActivity.this, getString(R.string.save_success, getString(R.string.object_receipt)));
                loadSearch();
            }
        });
    }
}

/*
 * Runs the sales order module as three screens that take turns in one fragment container: the
 * order list, one order with its payments, and the edit screen for an existing or new order.
 * currentState records which screen is showing, and back navigation depends on it. Each screen
 * change replaces the container and nulls the references to the fragments that are no longer
 * shown. Repository calls report through observers whose success callbacks move on to the next
 * screen, usually by reloading the order by its number. The static defaults, set from outside,
 * seed every new order, and the screen state is saved and restored across activity recreation.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.dortevia.mobile.FbAmplitude.Event;
import com.dortevia.mobile.FbAmplitude.Module;
import com.dortevia.mobile.FbAmplitude.PropertyKey;
import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.ActivityModuleBinding;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.pick.PickSearchItem;
import com.dortevia.mobile.objects.response.QuickShipResponse;
import com.dortevia.mobile.objects.response.SalesOrderDeleteResponse;
import com.dortevia.mobile.objects.response.SalesOrderIssueResponse;
import com.dortevia.mobile.objects.response.SalesOrderUnissueResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.ui.adapter.SalesOrderPageAdapter;
import com.dortevia.mobile.util.RxJavaUtilKt;
import com.dortevia.mobile.util.Util;
import com.google.common.collect.ImmutableMap;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Sales Order module: the open sales orders ({@link SalesOrderListFragment}), one order
 * ({@link SalesOrderViewFragment}: issue, unissue, delete, fulfill by picking or quick ship, payments) and its editing
 * ({@link SalesOrderEditFragment}: new orders too). The reference-data caches set the defaults of a new order here.
 */
@AndroidEntryPoint
public class SalesOrderActivity extends Hilt_SalesOrderActivity implements FlowListener {
    /**
     * Bundle key under which currentState is saved and restored.
     */
    public static final String SAVED_STATE = "saved_state";
    private static final String KEY_SALES_ORDER = "key_sales_order";
    private static final String KEY_EDIT_SALES_ORDER = "key_edit_sales_order";
    private static final String KEY_IS_NEW = "key_is_new";
    /**
     * These tags let onCreate, onFlowChanged and saveSalesOrder find the fragments again after
     * recreation, when the fields start out null.
     */
    private static final String FRAG_ORDER_LIST = "frag_so_list";
    private static final String FRAG_ORDER_VIEW = "frag_so_view";
    private static final String FRAG_ORDER_EDIT = "frag_so_edit";

    /**
     * These are static, so a value set once through its setter serves every later instance of this
     * activity. Each stays null until its setter is called, and newSalesOrder reads all three.
     */
    private static TaxRate defaultTaxRate;
    private static String defaultPaymentTermsName;
    private static String defaultCarrierName;

    @Inject
    SystemRepository systemRepository;
    @Inject
    SalesOrderRepository salesOrderRepository;
    @Inject
    CustomFieldRepository customFieldRepository;
    @Inject
    ProductRepository productRepository;
    @Inject
    PickRepository pickRepository;
    @Inject
    FbAmplitude fbAmplitude;

    /**
     * LOAD_SEARCH means the list is showing, LOAD_ORDER means one order is showing, and LOAD_ITEM
     * means the edit screen is showing. navigateBack switches on this value.
     */
    private Action currentState = Action.LOAD_SEARCH;
    /**
     * The order that was last loaded and shown. Issue, unissue, delete and fulfill take their
     * order number from it, and each of them does nothing while it is null.
     */
    private SalesOrder salesOrder;
    /**
     * The order held by the edit screen. For an existing order it is a clone, so discarded edits
     * never reach salesOrder.
     */
    private SalesOrder editSalesOrder;
    /**
     * Becomes true only once newSalesOrder has received a number for the new order. It chooses the
     * analytics event logged on save, and it sends a discard back to the list instead of to the
     * order.
     */
    private boolean isNew;
    /**
     * Only the fragment of the screen that is showing is kept here; each screen change nulls the
     * others.
     */
    private SalesOrderListFragment fragOrderList;
    private SalesOrderViewFragment fragOrderView;
    private SalesOrderEditFragment fragOrderEdit;

    /**
     * The default tax rate of a new sales order (from the tax rate cache).
     */
    public static void setDefaultTaxRate(TaxRate taxRate) {
        defaultTaxRate = taxRate;
    }

    /**
     * The default payment terms of a new sales order (from the payment terms cache).
     */
    public static void setDefaultPaymentTermsName(String paymentTermsName) {
        defaultPaymentTermsName = paymentTermsName;
    }

    /**
     * The default carrier of a new sales order (from the system properties).
     */
    public static void setDefaultCarrierName(String carrierName) {
        defaultCarrierName = carrierName;
    }

    /**
     * @return the key under which the tax of a tax rate is summed: its name and percentage
     */
    public static String getTaxRateKey(String taxName, double taxRate) {
        String name = taxName == null ? "" : taxName;
        return name + " (" + new DecimalFormat("0.###").format(taxRate * 100) + "%)";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModuleBinding binding = ActivityModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On recreation the FragmentManager restores the fragments itself, so the fields are
        // reloaded and the fragments are found again by tag. The edit copy is handed back to the
        // restored edit fragment. The early return keeps onFlowChanged from replacing the restored
        // screen with the list.
        if (savedInstanceState != null) {
            currentState = (Action) savedInstanceState.getSerializable(SAVED_STATE);
            salesOrder = (SalesOrder) savedInstanceState.getSerializable(KEY_SALES_ORDER);
            editSalesOrder = (SalesOrder) savedInstanceState.getSerializable(KEY_EDIT_SALES_ORDER);
            isNew = savedInstanceState.getBoolean(KEY_IS_NEW);
            fragOrderList = (SalesOrderListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_LIST);
            fragOrderView = (SalesOrderViewFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_VIEW);
            fragOrderEdit = (SalesOrderEditFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_EDIT);
            if (fragOrderEdit != null && editSalesOrder != null) {
                fragOrderEdit.setSalesOrder(editSalesOrder);
            }
            return;
        }

        // A fresh start always opens on the list.
        onFlowChanged(Action.LOAD_SEARCH);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // currentState is always saved, but the two orders only when they are set, so after a
        // restore they come back as null.
        outState.putSerializable(SAVED_STATE, currentState);
        if (salesOrder != null) {
            outState.putSerializable(KEY_SALES_ORDER, salesOrder);
        }
        if (editSalesOrder != null) {
            outState.putSerializable(KEY_EDIT_SALES_ORDER, editSalesOrder);
        }
        outState.putBoolean(KEY_IS_NEW, isNew);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            navigateBack();
            return true;
        } else if (id == R.id.action_new) {
            newSalesOrder();
            return true;
        } else if (id == R.id.action_edit) {
            startEdit();
            return true;
        } else if (id == R.id.action_save) {
            saveSalesOrder();
            return true;
        } else if (id == R.id.action_issue) {
            issueSalesOrder();
            return true;
        } else if (id == R.id.action_unissue) {
            unissueSalesOrder();
            return true;
        } else if (id == R.id.action_delete) {
            deleteSalesOrder();
            return true;
        } else if (id == R.id.action_fulfill) {
            fulfillSalesOrder();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * From the edit screen, a confirm dialog either saves or discards the edits. From one order,
     * back goes to the list. From the list, and from any other state, the activity finishes.
     */
    private void navigateBack() {
        hideScanner();
        switch (currentState) {
            case LOAD_ITEM:
                Util.showConfirmDialog(this, R.string.changed_not_saved, R.string.save, R.string.discard, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        saveSalesOrder();
                    } else if (isNew || salesOrder == null || Util.isEmpty(salesOrder.getNumber())) {
                        fbAmplitude.log(Module.SALES_ORDER, Event.ORDER_DISMISSED);
                        loadSearch();
                    } else {
                        loadSalesOrder(salesOrder.getNumber());
                    }
                });
                break;
            case LOAD_ORDER:
                loadSearch();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onFlowChanged(Action action) {
        hideScanner();
        switch (action) {
            case LOAD_SEARCH:
                loadSearch();
                break;
            case LOAD_ORDER:
                if (fragOrderList == null) {
                    fragOrderList = (SalesOrderListFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_LIST);
                }
                if (fragOrderList != null && fragOrderList.getSelectedSo() != null) {
                    loadSalesOrder(fragOrderList.getSelectedSo().getSoNum());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears all order state and shows the list. It reuses the list fragment it already holds, and
     * creates one only when there is none.
     */
    public void loadSearch() {
        salesOrder = null;
        editSalesOrder = null;
        isNew = false;
        fragOrderView = null;
        fragOrderEdit = null;
        if (fragOrderList == null) {
            fragOrderList = SalesOrderListFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragOrderList, FRAG_ORDER_LIST);
        // commitAllowingStateLoss is used because this can run from asynchronous callbacks after
        // the state has been saved, when a plain commit would throw.
        transaction.commitAllowingStateLoss();
        setActionBarTitle(R.string.sales_order);
        currentState = Action.LOAD_SEARCH;
    }

    /**
     * Caches the sales order custom fields, loads the order and its payments and shows it.
     */
    private void loadSalesOrder(String soNum) {
        // The lookup is a Maybe. A found order goes on to showSalesOrder, while an empty result
        // ends in onComplete and shows a "not found" alert.
        FbMaybeDisposableObserver<SalesOrder> observer = new FbMaybeDisposableObserver<SalesOrder>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull SalesOrder loadedSalesOrder) {
                super.onSuccess(loadedSalesOrder);
                showSalesOrder(loadedSalesOrder);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                Util.showAlertDialog(SalesOrderActivity.this, getString(R.string.error_unable_to_find, getString(R.string.sales_order)));
            }
        };
        // Both custom field caches are filled, one after the other, before the order is fetched.
        // An error in either cache fails the whole chain, unlike newSalesOrder, which ignores
        // cache errors.
        Completable.concatArray(
                        customFieldRepository.getCacheCompletable(CustomFieldTypeConst.SO),
                        customFieldRepository.getCacheCompletable(CustomFieldTypeConst.SO_ITEM))
                .andThen(salesOrderRepository.getSalesOrderMaybe(soNum, null))
                .compose(RxJavaUtilKt.INSTANCE.composeMaybe(observer, getCompositeDisposable()))
                .subscribe(observer);
    }

    private void showSalesOrder(SalesOrder so) {
        // The payments are loaded before any field or screen changes. If this load fails, the
        // previous screen and state stay as they were.
        salesOrderRepository.loadPaymentList(so.getId(), new FbSingleDisposableObserver<List<Payment>>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull List<Payment> payments) {
                super.onSuccess(payments);
                salesOrder = so;
                editSalesOrder = null;
                isNew = false;
                // Only the view fragment is kept. The list fragment is nulled, so the next
                // loadSearch builds a new one.
                fragOrderList = null;
                fragOrderEdit = null;
                fragOrderView = SalesOrderViewFragment.newInstance(so);
                fragOrderView.setSalesOrder(so);
                fragOrderView.setPaymentList(payments);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, fragOrderView, FRAG_ORDER_VIEW);
                transaction.commitAllowingStateLoss();
                setActionBarTitle(getString(R.string.sales_order) + ": " + so.getNumber());
                // The state changes only after the transaction is committed, so navigateBack now
                // returns to the list.
                currentState = Action.LOAD_ORDER;
            }
        });
    }

    /**
     * A new sales order with the defaults from the caches and the next order number.
     */
    private void newSalesOrder() {
        // A new order starts as an estimate created now. The tax rate is set only when a default
        // exists, but the payment terms and the carrier are set even when they are null.
        fbAmplitude.log(Module.SALES_ORDER, Event.SALES_ORDER_CREATE);
        final SalesOrder newSalesOrder = new SalesOrder();
        newSalesOrder.setStatusId(SalesOrder.Status.ESTIMATE.getId());
        newSalesOrder.setDateCreated(new Date());
        if (defaultTaxRate != null) {
            newSalesOrder.setTaxRate(defaultTaxRate);
        }
        newSalesOrder.setPaymentTerms(defaultPaymentTermsName);
        newSalesOrder.setCarrier(defaultCarrierName);

        // onErrorComplete lets a failed cache load still go on to a new order. The next number is
        // asked for only after both caches are done, and the edit screen opens only when that
        // number arrives. The subscription is added to the composite disposable.
        getCompositeDisposable().add(Completable.concatArray(
                        customFieldRepository.getCacheCompletable(CustomFieldTypeConst.SO),
                        customFieldRepository.getCacheCompletable(CustomFieldTypeConst.SO_ITEM))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> salesOrderRepository.getNextSoNumber(new FbSingleDisposableObserver<String>(this, getSupportFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull String number) {
                        super.onSuccess(number);
                        newSalesOrder.setNumber(number);
                        isNew = true;
                        showEdit(newSalesOrder);
                    }
                })));
    }

    private void startEdit() {
        // The order held by the view fragment takes precedence over the field. If neither exists,
        // nothing happens.
        if (fragOrderView != null && fragOrderView.getSalesOrder() != null) {
            salesOrder = fragOrderView.getSalesOrder();
        }
        if (salesOrder == null) {
            return;
        }
        isNew = false;
        // Editing a clone leaves salesOrder as it was loaded until the save and the reload that
        // follows it.
        showEdit(salesOrder.clone());
    }

    /**
     * Used for new and existing orders alike. editSalesOrder is set here so it can be saved in the
     * instance state and handed back to the edit fragment after recreation.
     */
    private void showEdit(SalesOrder orderToEdit) {
        fragOrderList = null;
        fragOrderView = null;
        editSalesOrder = orderToEdit;
        fragOrderEdit = SalesOrderEditFragment.newInstance(orderToEdit);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragOrderEdit, FRAG_ORDER_EDIT);
        transaction.commitAllowingStateLoss();
        setActionBarTitle(getString(R.string.sales_order) + ": " + orderToEdit.getNumber());
        currentState = Action.LOAD_ITEM;
    }

    /**
     * Checks every tab of the edit screen, puts the tabs into the order and saves it.
     */
    private void saveSalesOrder() {
        // After recreation the field can be null, so the fragment is found by tag. Without an edit
        // screen there is nothing to save.
        if (fragOrderEdit == null) {
            fragOrderEdit = (SalesOrderEditFragment) getSupportFragmentManager().findFragmentByTag(FRAG_ORDER_EDIT);
        }
        if (fragOrderEdit == null) {
            return;
        }
        // The validation reports the index of the first tab with an invalid field, and this code
        // treats any negative value as "all valid". A custom field failure overrides it. For
        // example, an index of -1 with invalid custom fields gives page INDEX_CUSTOM_FIELDS: the
        // pager moves to that tab and nothing is saved.
        systemRepository.validateFieldsPager(fragOrderEdit.getSoViewModel().getPagerValidationList(), new FbSingleDisposableObserver<Integer>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull Integer pageIndex) {
                super.onSuccess(pageIndex);
                int page = pageIndex;
                if (!fragOrderEdit.getPageAdapter().validateCustomFields()) {
                    page = SalesOrderPageAdapter.INDEX_CUSTOM_FIELDS;
                }
                if (page >= 0) {
                    fragOrderEdit.setPagerCurrentItem(page);
                    return;
                }

                // Must run before save, so the values entered on the tabs are in the order that is
                // sent.
                fragOrderEdit.setSalesOrderInfo();
                // The edit copy is saved, or salesOrder if there is no copy. On success the order
                // is reloaded by its saved number rather than shown directly. This loads its
                // payments and returns the screen to the order view, with isNew cleared by
                // showSalesOrder.
                salesOrderRepository.save(editSalesOrder != null ? editSalesOrder : salesOrder, new FbSingleDisposableObserver<SalesOrder>(SalesOrderActivity.this, getSupportFragmentManager()) {
                    @Override
                    public void onSuccess(@NonNull SalesOrder savedSalesOrder) {
                        super.onSuccess(savedSalesOrder);
                        // isNew decides whether the create-succeeded event (with the order number)
                        // or the plain saved event is logged.
                        if (isNew) {
                            fbAmplitude.log(Module.SALES_ORDER, Event.SALES_ORDER_CREATE_SUCCEEDED,
                                    ImmutableMap.of(PropertyKey.ORDER_NUMBER.getString(), String.valueOf(savedSalesOrder.getNumber())));
                        } else {
                            fbAmplitude.log(Module.SALES_ORDER, Event.ORDER_SAVED);
                        }
                        Util.showMessage(SalesOrderActivity.this, getString(R.string.save_success, savedSalesOrder.getNumber()));
                        loadSalesOrder(savedSalesOrder.getNumber());
                    }
                });
            }
        });
    }

    private void issueSalesOrder() {
        if (salesOrder == null) {
            return;
        }
        // The number is captured first, so the reload uses it even if salesOrder changes before
        // the call returns.
        final String soNum = salesOrder.getNumber();
        salesOrderRepository.issue(soNum, new FbSingleDisposableObserver<AsyncTaskResult<SalesOrderIssueResponse>>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull AsyncTaskResult<SalesOrderIssueResponse> result) {
                super.onSuccess(result);
                fbAmplitude.log(Module.SALES_ORDER, Event.SALES_ORDER_ISSUED, ImmutableMap.of(PropertyKey.ORDER_NUMBER.getString(), soNum));
                // The order is reloaded so the view shows its new status.
                loadSalesOrder(soNum);
            }
        });
    }

    private void unissueSalesOrder() {
        if (salesOrder == null) {
            return;
        }
        final String soNum = salesOrder.getNumber();
        // Same flow as issue, but without an analytics event.
        salesOrderRepository.unissue(soNum, new FbSingleDisposableObserver<AsyncTaskResult<SalesOrderUnissueResponse>>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull AsyncTaskResult<SalesOrderUnissueResponse> result) {
                super.onSuccess(result);
                loadSalesOrder(soNum);
            }
        });
    }

    private void deleteSalesOrder() {
        if (salesOrder == null) {
            return;
        }
        final String soNum = salesOrder.getNumber();
        // Only the positive button deletes the order. Any other choice leaves it as it is.
        Util.showConfirmDialog(this, getString(R.string.lbl_common_confirm), getString(R.string.sales_order) + " " + soNum,
                R.string.ok, R.string.cancel, (dialog, which) -> {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        return;
                    }
                    salesOrderRepository.delete(soNum, new FbSingleDisposableObserver<AsyncTaskResult<SalesOrderDeleteResponse>>(this, getSupportFragmentManager()) {
                        @Override
                        public void onSuccess(@NonNull AsyncTaskResult<SalesOrderDeleteResponse> result) {
                            super.onSuccess(result);
                            fbAmplitude.log(Module.SALES_ORDER, Event.SALES_ORDER_DELETED, ImmutableMap.of(PropertyKey.ORDER_NUMBER.getString(), soNum));
                            Util.showMessage(SalesOrderActivity.this, R.string.lbl_common_order_deleted);
                            // The deleted order cannot be reloaded, so the screen goes back to the
                            // list, which also clears the order state.
                            loadSearch();
                        }
                    });
                });
    }

    /**
     * Fulfills the order: by picking it (its pick is opened in the Pick module) or by a quick ship.
     */
    private void fulfillSalesOrder() {
        if (salesOrder == null) {
            return;
        }
        final String soNum = salesOrder.getNumber();
        // The positive button (pick) goes to picking and the negative button (quick ship) ships at
        // once. Any other choice does nothing.
        Util.showConfirmDialog(this, getString(R.string.sales_order), soNum, R.string.pick, R.string.ship_label_quick_ship, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                pickSalesOrder(soNum);
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                quickShipSalesOrder(soNum);
            }
        });
    }

    private void pickSalesOrder(String soNum) {
        pickRepository.loadPickList(OrderTypeConst.SO, soNum, new FbSingleDisposableObserver<List<PickSearchItem>>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull List<PickSearchItem> pickList) {
                super.onSuccess(pickList);
                // If the order has no pick, an alert is shown instead. Otherwise the first pick in
                // the list is opened in the Pick module.
                if (Util.isEmpty(pickList)) {
                    Util.showAlertDialog(SalesOrderActivity.this, getString(R.string.error_unable_to_find, getString(R.string.pick)));
                    return;
                }
                Intent intent = new Intent(SalesOrderActivity.this, PickActivity.class);
                intent.putExtra(PickActivity.KEY_PICK_NUM, pickList.get(0).getNum());
                // The state is passed under PickActivity's own key with LOAD_ORDER.
                intent.putExtra(PickActivity.SAVED_STATE, Action.LOAD_ORDER);
                startActivity(intent);
            }
        });
    }

    private void quickShipSalesOrder(String soNum) {
        salesOrderRepository.quickShip(soNum, new FbSingleDisposableObserver<AsyncTaskResult<QuickShipResponse>>(this, getSupportFragmentManager()) {
            @Override
            public void onSuccess(@NonNull AsyncTaskResult<QuickShipResponse> result) {
                super.onSuccess(result);
                fbAmplitude.log(Module.SALES_ORDER, Event.SALES_ORDER_FULFILLED, ImmutableMap.of(PropertyKey.ORDER_NUMBER.getString(), soNum));
                // After a quick ship the order is reloaded so its fulfilled status shows.
                loadSalesOrder(soNum);
            }
        });
    }
}

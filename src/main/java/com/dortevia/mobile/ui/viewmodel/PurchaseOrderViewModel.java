/*
 * Holds the purchase order screens' state and runs their server calls, publishing each result as a
 * LiveDataEvent that moves from loading to success or error. Two copies of the order are kept:
 * poViewLiveData holds the order as last loaded or saved, and poEditLiveData holds the copy being
 * edited; isModified compares them. loadPO must run first, because the save, issue, void,
 * close-short and delete actions read the order from poEditLiveData without a null check. Loads
 * first fill the custom-field, FOB point, currency and payment-terms caches. The order id is kept
 * in SavedStateHandle so it survives process recreation.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UserRepository;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.purchase.POSearchConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.objects.purchase.PurchaseOrderSearch;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.objects.setup.User;
import com.dortevia.mobile.ui.validation.PagerValidation;
import com.dortevia.mobile.util.RxJavaUtil;
import com.dortevia.mobile.util.RxJavaUtilKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

public class PurchaseOrderViewModel extends BaseViewModel {
    /**
     * Key under which setId stores the loaded order's id in the SavedStateHandle.
     */
    public static final String KEY_PO_ID = "key_po_id";
    private final MutableLiveData<LiveDataEvent<PurchaseOrder>> poEditLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<PurchaseOrder>> poViewLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<List<PurchaseOrderSearch>>> poSearchListLiveData = new MutableLiveData<>();
    /**
     * Shared result channel for save, issue, unIssue, voidOrder, closeShortPo and delete, so an
     * observer sees the outcome of whichever of them ran last.
     */
    private final MutableLiveData<LiveDataEvent<PurchaseOrder>> poSaveLiveData = new SingleLiveEvent<>();
    /**
     * Carries only the single item updated by closeShortPoItem, not the whole order.
     */
    private final MutableLiveData<LiveDataEvent<PurchaseOrderItem>> poItemCloseShortLiveData = new SingleLiveEvent<>();
    private final SavedStateHandle savedStateHandle;
    private final PurchaseOrderRepository purchaseOrderRepository;
    private final SystemRepository systemRepository;
    private final CurrencyRepository currencyRepository;
    private final PaymentTermsRepository paymentTermsRepository;
    private final CustomFieldRepository customFieldRepository;
    private final UserRepository userRepository;

    /**
     * Returned by reference, so callers add and read pager validators on this one shared list;
     * nothing else in this class reads it.
     */
    private final List<PagerValidation> pagerValidationList = new ArrayList<>();

    @Inject
    public PurchaseOrderViewModel(
            Application application,
            SavedStateHandle savedStateHandle,
            PurchaseOrderRepository purchaseOrderRepository,
            SystemRepository systemRepository,
            CurrencyRepository currencyRepository,
            PaymentTermsRepository paymentTermsRepository,
            CustomFieldRepository customFieldRepository,
            UserRepository userRepository) {
        super(application);
        this.savedStateHandle = savedStateHandle;
        this.purchaseOrderRepository = purchaseOrderRepository;
        this.systemRepository = systemRepository;
        this.currencyRepository = currencyRepository;
        this.paymentTermsRepository = paymentTermsRepository;
        this.customFieldRepository = customFieldRepository;
        this.userRepository = userRepository;
    }

    public LiveData<LiveDataEvent<PurchaseOrder>> getPoEdit() {
        return poEditLiveData;
    }

    public LiveData<LiveDataEvent<PurchaseOrder>> getPoView() {
        return poViewLiveData;
    }

    public LiveData<LiveDataEvent<List<PurchaseOrderSearch>>> getPoList() {
        return poSearchListLiveData;
    }

    public LiveData<LiveDataEvent<PurchaseOrder>> getSavePoLiveData() {
        return poSaveLiveData;
    }

    public LiveData<LiveDataEvent<PurchaseOrderItem>> getPoItemCloseShortLiveData() {
        return poItemCloseShortLiveData;
    }

    /**
     * Re-posts the current edit order unchanged so observers redraw. poEditLiveData must already
     * hold an event; otherwise getValue() returns null and the getData call throws.
     */
    public void emitPOEdit() {
        PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();
        poEditLiveData.setValue(LiveDataEvent.success(purchaseOrder));
    }

    /**
     * With clone true the LiveData gets a copy, so later edits made through the event do not touch
     * the caller's instance.
     */
    public void emitPOEdit(PurchaseOrder purchaseOrder, boolean clone) {
        if (clone) {
            poEditLiveData.setValue(LiveDataEvent.success(purchaseOrder.clone()));
        } else {
            poEditLiveData.setValue(LiveDataEvent.success(purchaseOrder));
        }
    }

    /**
     * Same as emitPOEdit, but for the view copy that isModified uses as its baseline.
     */
    public void emitPOView(PurchaseOrder purchaseOrder, boolean clone) {
        if (clone) {
            poViewLiveData.setValue(LiveDataEvent.success(purchaseOrder.clone()));
        } else {
            poViewLiveData.setValue(LiveDataEvent.success(purchaseOrder));
        }
    }

    /**
     * A poId of 0 starts a new order. Any other id loads that order from the repository after the
     * caches are filled.
     */
    public void loadPO(int poId) {
        poEditLiveData.setValue(LiveDataEvent.loading(null));

        // New PO: fetch the next number and the logged-in user
        if (poId == 0) {
            purchaseOrderRepository.getNextPoNumber(new FbSingleDisposableObserver<String>(getApplication()) {
                @Override
                public void onSuccess(@NonNull String orderNum) {
                    super.onSuccess(orderNum);
                    userRepository.findById(
                            FishbowlSettings.getInt(getApplication(), FishbowlSettings.FishbowlPref.KEY_LOGGED_IN_USER_ID), new FbMaybeDisposableObserver<User>(getApplication()) {
                                @Override
                                public void onSuccess(@NonNull User user) {
                                    super.onSuccess(user);
                                    // Each LiveData gets its own new instance built from the same
                                    // user and number, so edits to the edit copy leave the view
                                    // copy as an unchanged baseline.
                                    poEditLiveData.setValue(LiveDataEvent.success(new PurchaseOrder(user, orderNum)));
                                    poViewLiveData.setValue(LiveDataEvent.success(new PurchaseOrder(user, orderNum)));
                                }
                            });
                }
            });

        } else {
            final FbMaybeDisposableObserver<PurchaseOrder> observer = new FbMaybeDisposableObserver<PurchaseOrder>(getApplication()) {
                @Override
                public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                    super.onSuccess(purchaseOrder);
                    // Storing the id lets getId answer later. The new-order branch stores no id.
                    setId(purchaseOrder.getId());
                    poViewLiveData.setValue(LiveDataEvent.success(purchaseOrder));
                    // The edit copy is a clone, so changes to it leave the view copy intact and
                    // isModified can detect them.
                    poEditLiveData.setValue(LiveDataEvent.success(purchaseOrder.clone()));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure only the edit channel reports the observer's error message, with
                    // no data; poViewLiveData keeps its previous value.
                    poEditLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), null));
                }
            };

            // Maybe.defer postpones building the repository query until every cache step has
            // completed. A failing cache step ends the chain with an error before the order is
            // requested.
            getCacheCompletableArray()
                    .andThen(Maybe.defer(() -> purchaseOrderRepository.getMaybe(poId)))
                    .compose(RxJavaUtilKt.INSTANCE.composeMaybe(observer, getCompositeDisposable()))
                    .subscribe(observer);
        }
    }

    /**
     * With forListScreen true, a page size read from the settings is added. Otherwise the request
     * carries only the status filter.
     */
    public void loadPOList(boolean forListScreen) {
        poSearchListLiveData.setValue(LiveDataEvent.loading(null));

        final Map<String, String> map = new HashMap<>();
        // Every request filters on the combined all-open status id, sent as a string like every
        // other value in the map.
        map.put(POSearchConst.STATUS.getField(), String.valueOf(PurchaseOrder.Status.COMBO_ALL_OPEN.getId()));
        if (forListScreen) {
            map.put(POSearchConst.PAGE_SIZE.getField(), String.valueOf(FishbowlSettings.getInt(getApplication(), FishbowlSettings.FishbowlPref.KEY_PO_ORDER_COUNT)));
        }

        final FbMaybeDisposableObserver<FbSearchResponse<PurchaseOrderSearch>> listObserver = new FbMaybeDisposableObserver<FbSearchResponse<PurchaseOrderSearch>>(getApplication()) {
            @Override
            public void onSuccess(@NonNull FbSearchResponse<PurchaseOrderSearch> response) {
                super.onSuccess(response);
                // Only the result list is published; the rest of the search response is dropped.
                poSearchListLiveData.setValue(LiveDataEvent.success(response.getResults()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                poSearchListLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), null));
            }
        };

        getCacheCompletableArray()
                .andThen(Maybe.defer(() -> purchaseOrderRepository.getListMaybe(map)))
                .compose(RxJavaUtilKt.INSTANCE.composeMaybe(listObserver, getCompositeDisposable()))
                .subscribe(listObserver);
    }

    /**
     * Saves the edit copy. Vendor part numbers are looked up first and written into each item, and
     * then the order is created if its id is 0 or updated otherwise.
     */
    public void save() {
        poSaveLiveData.setValue(LiveDataEvent.loading(null));
        final FbSingleDisposableObserver<PurchaseOrder> saveObserver = new FbSingleDisposableObserver<PurchaseOrder>(getApplication()) {
            @Override
            public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                super.onSuccess(purchaseOrder);
                // The order returned by the server replaces both the view and edit copies, so the
                // same instance now sits in both and in the save event.
                poViewLiveData.setValue(LiveDataEvent.success(purchaseOrder));
                poEditLiveData.setValue(LiveDataEvent.success(purchaseOrder));
                poSaveLiveData.setValue(LiveDataEvent.success(purchaseOrder));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                poSaveLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), null));
            }
        };

        // Read before subscribing. The lambda below mutates this same object, so the copy held in
        // poEditLiveData also receives the vendor part numbers.
        final PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();

        purchaseOrderRepository.getVendorPartNumbers(purchaseOrder)
                .onErrorResumeNext(e -> Single.just(Optional.empty()))
                .flatMap(partNumbers -> {
                    if (partNumbers.isPresent()) {
                        for (PurchaseOrderItem purchaseOrderItem : purchaseOrder.getPoItemList()) {
                            // Each item's value is replaced by the map entry for its part id, even
                            // when there is no entry. For example, with a map {12 -> "V-9"}, an
                            // item for part 12 gets V-9, while an item for part 15 gets whatever
                            // the map returns for a missing key.
                            purchaseOrderItem.setVendorPartNumber(partNumbers.get().get(purchaseOrderItem.getPart().getId()));
                        }
                    }

                    // Id 0 marks an order not yet stored on the server, matching the new-order
                    // branch of loadPO.
                    if (purchaseOrder.getId() == 0) {
                        return purchaseOrderRepository.create(purchaseOrder);
                    } else {
                        return purchaseOrderRepository.save(purchaseOrder);
                    }
                })
                .compose(RxJavaUtil.composeSingle(saveObserver, getCompositeDisposable()))
                .subscribe(saveObserver);
    }

    /**
     * Sends only the order id, so edits in the edit copy are not part of the call. On success only
     * poSaveLiveData is updated; the view and edit copies keep their values.
     */
    public void issue() {
        final PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();

        poSaveLiveData.setValue(LiveDataEvent.loading(null));
        purchaseOrderRepository.issue(purchaseOrder.getId(), new FbSingleDisposableObserver<PurchaseOrder>(getApplication()) {
            @Override
            public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                super.onSuccess(purchaseOrder);
                poSaveLiveData.setValue(LiveDataEvent.success(purchaseOrder));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error event carries the order as it was before the call, so the screen can
                // keep showing it.
                poSaveLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), purchaseOrder));
            }
        });
    }

    /**
     * Same flow as issue, calling the repository's unIssue for the current order's id.
     */
    public void unIssue() {
        final PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();

        poSaveLiveData.setValue(LiveDataEvent.loading(null));
        purchaseOrderRepository.unIssue(purchaseOrder.getId(), new FbSingleDisposableObserver<PurchaseOrder>(getApplication()) {
            @Override
            public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                super.onSuccess(purchaseOrder);
                poSaveLiveData.setValue(LiveDataEvent.success(purchaseOrder));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                poSaveLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), purchaseOrder));
            }
        });
    }

    /**
     * Same flow as issue, except the success event also carries a message built from the returned
     * order's number.
     */
    public void voidOrder() {
        final PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();

        poSaveLiveData.setValue(LiveDataEvent.loading(null));
        purchaseOrderRepository.voidPo(purchaseOrder.getId(), new FbSingleDisposableObserver<PurchaseOrder>(getApplication()) {
            @Override
            public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                super.onSuccess(purchaseOrder);

                poSaveLiveData.setValue(LiveDataEvent.success(purchaseOrder, getApplication().getString(R.string.msg_po_voided, purchaseOrder.getNum())));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                poSaveLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), purchaseOrder));
            }
        });
    }

    /**
     * Same flow as voidOrder, with the close-short message in place of the voided one.
     */
    public void closeShortPo() {
        final PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();

        poSaveLiveData.setValue(LiveDataEvent.loading(null));

        purchaseOrderRepository.closeShortPo(purchaseOrder.getId(), new FbSingleDisposableObserver<PurchaseOrder>(getApplication()) {
            @Override
            public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                super.onSuccess(purchaseOrder);
                poSaveLiveData.setValue(LiveDataEvent.success(purchaseOrder, getApplication().getString(R.string.msg_po_closed_short, purchaseOrder.getNum())));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                poSaveLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), purchaseOrder));
            }
        });
    }

    /**
     * Closes one line of the current order, then searches the returned order's items for the
     * matching id and posts only that item. If no item matches, no event follows the loading
     * event.
     */
    public void closeShortPoItem(final int purchaseOrderItemId) {
        poItemCloseShortLiveData.setValue(LiveDataEvent.loading(null));

        purchaseOrderRepository.closeShortPoItem(poEditLiveData.getValue().getData().getId(), purchaseOrderItemId,
                new FbSingleDisposableObserver<PurchaseOrder>(getApplication()) {
                    @Override
                    public void onSuccess(@NonNull PurchaseOrder purchaseOrder) {
                        super.onSuccess(purchaseOrder);

                        for (PurchaseOrderItem poItem : purchaseOrder.getPoItemList()) {
                            if (poItem.getId() == purchaseOrderItemId) {
                                poItemCloseShortLiveData.setValue(LiveDataEvent.success(poItem));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        poItemCloseShortLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), null));
                    }
                });
    }

    /* DELETE */
    public void delete() {

        // Read before the call so the error event can hand back the order that was not deleted.
        final PurchaseOrder purchaseOrder = poEditLiveData.getValue().getData();

        poSaveLiveData.setValue(LiveDataEvent.loading(null));
        purchaseOrderRepository.delete(purchaseOrder.getId(), new FbDisposableCompletableObserver(getApplication()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // The success event carries no order, only the deleted message.
                poSaveLiveData.setValue(LiveDataEvent.success(null, getApplication().getString(R.string.lbl_common_order_deleted)));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                poSaveLiveData.setValue(LiveDataEvent.error(this.getErrorMessage(), purchaseOrder));
            }
        });
    }

    /**
     * Compares the view and edit copies with equals. Both LiveData must already hold an event, as
     * loadPO provides; otherwise the getData calls throw.
     */
    public boolean isModified() {
        final PurchaseOrder viewPO = poViewLiveData.getValue().getData();
        final PurchaseOrder editPO = poEditLiveData.getValue().getData();

        return !viewPO.equals(editPO);
    }

    public void setId(int id) {
        savedStateHandle.set(KEY_PO_ID, id);
    }

    /**
     * Unboxes the stored Integer, so calling this before setId has stored an id throws a
     * NullPointerException.
     */
    public int getId() {
        return savedStateHandle.get(KEY_PO_ID);
    }

    public List<PagerValidation> getPagerValidationList() {
        return pagerValidationList;
    }

    /**
     * concatArray subscribes to each cache step in the listed order and starts the next only after
     * the previous one completes. The first error stops the remaining steps.
     */
    private Completable getCacheCompletableArray() {
        return Completable.concatArray(
                customFieldRepository.getCacheCompletable(CustomFieldTypeConst.PO),
                customFieldRepository.getCacheCompletable(CustomFieldTypeConst.PO_ITEM),
                systemRepository.cacheFobPoint(),
                currencyRepository.cache(),
                paymentTermsRepository.populateCache()
        );
    }

    /**
     * Read through the injected repository instance, unlike the currency map below.
     */
    public Map<String, PaymentTerms> getPaymentTermsCacheMap() {
        return paymentTermsRepository.getPaymentTermsMap();
    }

    /**
     * Read through a static call on CurrencyRepository, not through the injected
     * currencyRepository field.
     */
    public Map<String, Currency> getCurrencyCacheMap() {
        return CurrencyRepository.getCurrencyMap();
    }
}

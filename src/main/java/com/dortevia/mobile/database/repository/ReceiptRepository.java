/*
 * Loads, lists and saves receiving receipts by sending requests to the server through
 * FishbowlConnection; nothing is stored locally. Each operation is built as an RxJava source
 * (getLoadReceiptMaybe, getReceiptListSingle, saveReceiptCompletable), with getListNetwork making
 * the list request itself. The void methods wrap those sources with the compose helpers from
 * BaseRepository and subscribe the caller's observer. A receipt load yields nothing, rather than
 * an error, when the server has no usable receipt for the order.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.receive.Receipt;
import com.dortevia.mobile.objects.receive.ReceiveTicket;
import com.dortevia.mobile.objects.request.ReceiptLoadRequest;
import com.dortevia.mobile.objects.request.ReceiptSaveRequest;
import com.dortevia.mobile.objects.request.ReceivingListRequest;
import com.dortevia.mobile.objects.response.ReceiptLoadResponse;
import com.dortevia.mobile.objects.response.ReceiptSaveResponse;
import com.dortevia.mobile.objects.response.ReceivingListResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReceiptRepository extends BaseRepository {
    /**
     * The only route to the server; each request is wrapped in an FbiJson and sent through
     * processRequest.
     */
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public ReceiptRepository(Context context, CompositeDisposable compositeDisposable,
                             FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    public void loadReceipt(OrderTypeConst orderTypeConst, String number, int locationGroupId,
                            FbMaybeDisposableObserver<Receipt> disposableObserver) {

        getLoadReceiptMaybe(orderTypeConst, number, locationGroupId)
                .compose(composeMaybe(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * Looks up tickets for one order; isListSearch is false, so a single result is requested.
     */
    public void loadReceiptList(String orderNum, OrderTypeConst orderType,
                                FbSingleDisposableObserver<List<ReceiveTicket>> disposableObserver) {

        getReceiptListSingle(orderNum, orderType, false)
                .compose(composeSingle(disposableObserver))
                .subscribe(disposableObserver);
    }

    /**
     * Lists receivable tickets with no order filter, taking the count from the saved receive-order
     * setting.
     */
    public void loadReceiptList(FbSingleDisposableObserver<List<ReceiveTicket>> disposableObserver) {
        getReceiptListSingle(null, null, true)
                .compose(composeSingle(disposableObserver))
                .subscribe(disposableObserver);
    }

    public Single<List<ReceiveTicket>> getReceiptListSingle(String orderNum, OrderTypeConst orderType,
                                                            boolean isListSearch) {

        // Runs getListNetwork when subscribed and emits its list as returned. A FishbowlException
        // goes through tryOnError, so a disposed subscriber is skipped.
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    List<ReceiveTicket> list = getListNetwork(orderNum, orderType, isListSearch);
                    emitter.onSuccess(list);
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Emits the receipt only when the server returns one that passes checkLocationGroup and whose
     * status is ENTERED or RECONCILED; any other answer completes empty. Order type NONE completes
     * at once without a request.
     */
    public Maybe<Receipt> getLoadReceiptMaybe(OrderTypeConst orderTypeConst, String number,
                                              int locationGroupId) {

        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                if (OrderTypeConst.NONE.equals(orderTypeConst)) {
                    emitter.onComplete();
                    return;
                }

                ReceiptLoadRequest request = new ReceiptLoadRequest();
                request.setOrderTypeId(orderTypeConst.getId());
                request.setOrderNumber(number);
                request.setLocationGroupId(locationGroupId);

                final FbiJson fbiJson = new FbiJson();
                fbiJson.setReceiptLoadRequest(request);

                try {
                    ReceiptLoadResponse response = fishbowlConnection.processRequest(fbiJson, ReceiptLoadResponse.class);

                    // For example, a receipt with status ENTERED that fails checkLocationGroup
                    // ends in onComplete. So does a receipt that passes the check but has any
                    // status other than the two listed.
                    if (response.getReceipt() == null
                            || !checkLocationGroup(response.getReceipt().getLocationGroupId())
                            || !(response.getReceipt().getStatusId() == Receipt.Status.ENTERED.getId()
                            || response.getReceipt().getStatusId() == Receipt.Status.RECONCILED.getId())) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(response.getReceipt());
                    }

                } catch (FishbowlException e) {
                    // onError is used here rather than tryOnError, so the disposed check must come
                    // first; it stops an error from being signalled to a subscriber that is gone.
                    if (emitter.isDisposed()) {
                        return;
                    }

                    // A server error whose message contains "not found" is read as an absent
                    // receipt and completes empty. Any other error, including one with no message,
                    // is passed on.
                    if(e.getMessage() != null && e.getMessage().contains("not found")){
                        emitter.onComplete();
                    }else{
                        emitter.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Saves through saveReceiptCompletable and reports only success or failure to the observer.
     */
    public void saveReceipt(Receipt receipt, FbDisposableCompletableObserver disposableCompletableObserver) {
        saveReceiptCompletable(receipt)
                .compose(composeCompletable(disposableCompletableObserver))
                .subscribe(disposableCompletableObserver);
    }

    /**
     * The save response is parsed but not used; completion means that processRequest returned
     * without throwing.
     */
    protected Completable saveReceiptCompletable(Receipt receipt) {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            final ReceiptSaveRequest request = new ReceiptSaveRequest(receipt);
            final FbiJson fbiJsonSave = new FbiJson();
            fbiJsonSave.setReceiptSaveRequest(request);

            try {
                fishbowlConnection.processRequest(fbiJsonSave, ReceiptSaveResponse.class);
                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Requests receivable tickets (status ALL_RECEIVABLE) from the server. The value passed as
     * numResults is 1 unless isListSearch is set, in which case it is read from the
     * KEY_RECEIVE_ORDER_COUNT setting.
     */
    public List<ReceiveTicket> getListNetwork(String orderNum, OrderTypeConst orderType,
                                              boolean isListSearch) throws
            FishbowlException {

        int numResults = 1;
        if (isListSearch) {
            numResults = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_RECEIVE_ORDER_COUNT);
        }

        ReceivingListRequest request = new ReceivingListRequest(0, numResults,
                Receipt.Status.ALL_RECEIVABLE.getId());

        // The order filter depends only on orderType: with a null type, orderNum is ignored even
        // when it is given.
        if (orderType != null) {
            request.setOrderNum(orderNum);
            request.setOrderType(orderType.getId());
        }

        final FbiJson fbiJson = new FbiJson();
        fbiJson.setReceivingListRequest(request);

        ReceivingListResponse response = fishbowlConnection.processRequest
                (fbiJson, ReceivingListResponse.class);

        // Returns the response's ticket list as it is.
        return response.getTicketList();
    }
}

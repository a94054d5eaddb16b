/*
 * Sends sales-order, discount, payment and order-number requests to a Fishbowl server and hands
 * the results to RxJava observers. Each operation builds a request object, puts it in a fresh
 * FbiJson envelope and calls processRequest on the shared connection with the expected response
 * class, turning a FishbowlException into an error signal. The public void methods take an
 * observer, pass the matching source through the base class's compose helper for that observer,
 * and subscribe it. The returned Single, Maybe and Completable sources and getListNetwork let
 * other code chain or call the same requests directly. Nothing runs until a source is subscribed,
 * and each subscription runs its emitter body again.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.DiscountGetRequest;
import com.dortevia.mobile.objects.request.GetNextOrderNumberRequest;
import com.dortevia.mobile.objects.request.MakePaymentRequest;
import com.dortevia.mobile.objects.request.PaymentListRequest;
import com.dortevia.mobile.objects.request.QuickShipRequest;
import com.dortevia.mobile.objects.request.SalesOrderDeleteRequest;
import com.dortevia.mobile.objects.request.SalesOrderIssueRequest;
import com.dortevia.mobile.objects.request.SalesOrderLoadRequest;
import com.dortevia.mobile.objects.request.SalesOrderSaveRequest;
import com.dortevia.mobile.objects.request.SalesOrderSearchListRequest;
import com.dortevia.mobile.objects.request.SalesOrderUnissueRequest;
import com.dortevia.mobile.objects.response.DiscountGetResponse;
import com.dortevia.mobile.objects.response.GetNextOrderNumberResponse;
import com.dortevia.mobile.objects.response.MakePaymentResponse;
import com.dortevia.mobile.objects.response.PaymentListResponse;
import com.dortevia.mobile.objects.response.QuickShipResponse;
import com.dortevia.mobile.objects.response.SalesOrderDeleteResponse;
import com.dortevia.mobile.objects.response.SalesOrderIssueResponse;
import com.dortevia.mobile.objects.response.SalesOrderLoadResponse;
import com.dortevia.mobile.objects.response.SalesOrderSaveResponse;
import com.dortevia.mobile.objects.response.SalesOrderSearchListResponse;
import com.dortevia.mobile.objects.response.SalesOrderUnissueResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Discount;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderSearch;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a JSR-330 singleton, so every caller that injects it from the scoping Dagger component
 * shares one instance and one connection.
 */
@Singleton
public class SalesOrderRepository extends BaseRepository {

    /**
     * The single connection every request in this class goes through; processRequest returns the
     * typed reply directly or throws FishbowlException.
     */
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public SalesOrderRepository(Context context,
                                CompositeDisposable compositeDisposable,
                                FishbowlConnection fishbowlConnection) {
        // The context and disposable container go to the base class, which supplies getContext()
        // and the compose helpers used below.
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    public void save(SalesOrder salesOrder, FbSingleDisposableObserver<SalesOrder> observer) {
        observer.setTitle(getContext().getString(R.string.task_saving));

        saveSingle(salesOrder)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Returns the order from the server's reply rather than the argument, so fields the server
     * fills in reach the caller; RxJava rejects a null from map, so a reply without an order
     * arrives as an error.
     */
    protected Single<SalesOrder> saveSingle(SalesOrder salesOrder) {
        return Single.<AsyncTaskResult<SalesOrderSaveResponse>>create(emitter -> {
            // The disposal check skips the network call when the subscriber has already gone.
            if (!emitter.isDisposed()) {
                SalesOrderSaveRequest soSaveRequest = new SalesOrderSaveRequest(salesOrder);
                FbiJson requestJson = new FbiJson();
                requestJson.setSalesOrderSaveRequest(soSaveRequest);

                try {
                    SalesOrderSaveResponse soSaveResponse =
                            fishbowlConnection.processRequest(requestJson, SalesOrderSaveResponse.class);
                    emitter.onSuccess(new AsyncTaskResult<>(soSaveResponse));
                } catch (FishbowlException e) {
                    // tryOnError drops the error when the subscriber is disposed instead of
                    // sending it to RxJava's global handler; the other Single and Completable
                    // sources below do the same.
                    emitter.tryOnError(e);
                }
            }
        }).map(response -> response.getResult().getSalesOrder());
    }

    /**
     * Unlike save, this hands the whole AsyncTaskResult wrapper to the observer and exposes no
     * separate source to chain.
     */
    public void quickShip(String soNum, FbSingleDisposableObserver<AsyncTaskResult<QuickShipResponse>> observer) {
        observer.setTitle(getContext().getString(R.string.task_saving));
        Single.<AsyncTaskResult<QuickShipResponse>>create(emitter -> {
            if (!emitter.isDisposed()) {
                QuickShipRequest quickShipRequest = new QuickShipRequest(soNum);
                FbiJson requestJson = new FbiJson();
                requestJson.setQuickShipRequest(quickShipRequest);

                try {
                    QuickShipResponse quickShipResponse =
                            fishbowlConnection.processRequest(requestJson, QuickShipResponse.class);
                    emitter.onSuccess(new AsyncTaskResult<>(quickShipResponse));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        })
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void load(String soNum, SalesOrder parcel, FbMaybeDisposableObserver<SalesOrder> observer) {
        getSalesOrderMaybe(soNum, parcel)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Emits the order loaded from the server, or the given parcel when soNum is empty. It
     * completes empty when the server has no such order, and only other server errors become error
     * signals. For example, a number that the server answers with the SO_NOT_FOUND code ends in
     * onComplete, so the observer sees no order rather than a failure.
     */
    public Maybe<SalesOrder> getSalesOrderMaybe(String soNum, SalesOrder parcel) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                if (Util.isEmpty(soNum)) {
                    // No order number: hand back the given order unchanged
                    emitter.onSuccess(parcel);
                    return;
                }

                SalesOrderLoadRequest soLoadRequest =
                        new SalesOrderLoadRequest(soNum);
                FbiJson requestJson = new FbiJson();
                requestJson.setSalesOrderLoadRequest(soLoadRequest);

                try {
                    SalesOrderLoadResponse response =
                            fishbowlConnection.processRequest(requestJson, SalesOrderLoadResponse.class);
                    // A reply without an order is also treated as empty, since a Maybe cannot emit
                    // null.
                    if (response.getSalesOrder() != null) {
                        emitter.onSuccess(response.getSalesOrder());
                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException e) {
                    // Unlike tryOnError, onError would send an error meant for a disposed
                    // subscriber to the global handler, hence the explicit check.
                    if (!emitter.isDisposed()) {
                        if (FbiMessage.SO_NOT_FOUND.getId() == e.getCode()) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(e);
                        }
                    }
                }
            }
        });
    }

    public void delete(String soNum, FbSingleDisposableObserver<AsyncTaskResult<SalesOrderDeleteResponse>> observer) {
        deleteSingle(soNum)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Passes the delete reply through inside its AsyncTaskResult without inspecting it; any
     * outcome carried in the response is left for the observer to read.
     */
    protected Single<AsyncTaskResult<SalesOrderDeleteResponse>> deleteSingle(String soNum) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                SalesOrderDeleteRequest soDeleteRequest = new SalesOrderDeleteRequest(soNum);
                FbiJson requestJson = new FbiJson();
                requestJson.setSalesOrderDeleteRequest(soDeleteRequest);

                try {
                    SalesOrderDeleteResponse deleteResponse =
                            fishbowlConnection.processRequest(requestJson, SalesOrderDeleteResponse.class);
                    emitter.onSuccess(new AsyncTaskResult<>(deleteResponse));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void issue(String soNum, FbSingleDisposableObserver<AsyncTaskResult<SalesOrderIssueResponse>> observer) {
        issueSingle(soNum)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Same shape as deleteSingle, sending a SalesOrderIssueRequest for the given number; the reply
     * is not inspected here.
     */
    protected Single<AsyncTaskResult<SalesOrderIssueResponse>> issueSingle(String soNum) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                SalesOrderIssueRequest issueRequest = new SalesOrderIssueRequest(soNum);
                FbiJson requestJson = new FbiJson();
                requestJson.setSalesOrderIssueRequest(issueRequest);

                try {
                    SalesOrderIssueResponse response =
                            fishbowlConnection.processRequest(requestJson, SalesOrderIssueResponse.class);
                    emitter.onSuccess(new AsyncTaskResult<>(response));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void unissue(String soNum, FbSingleDisposableObserver<AsyncTaskResult<SalesOrderUnissueResponse>> observer) {
        unissueSingle(soNum)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Counterpart of issueSingle; its unissue reply is likewise passed through unread.
     */
    protected Single<AsyncTaskResult<SalesOrderUnissueResponse>> unissueSingle(String soNum) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                SalesOrderUnissueRequest unissueRequest = new SalesOrderUnissueRequest(soNum);
                FbiJson requestJson = new FbiJson();
                requestJson.setSalesOrderUnissueRequest(unissueRequest);

                try {
                    SalesOrderUnissueResponse response =
                            fishbowlConnection.processRequest(requestJson, SalesOrderUnissueResponse.class);
                    emitter.onSuccess(new AsyncTaskResult<>(response));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void getDiscountList(FbSingleDisposableObserver<List<Discount>> observer) {
        getDiscountListSingle()
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Emits the discount list exactly as the reply holds it. Unlike the payment list, there is no
     * empty-list fallback, and RxJava turns a null success value into an error.
     */
    protected Single<List<Discount>> getDiscountListSingle() {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson requestJson = new FbiJson();

                DiscountGetRequest dgResponse = new DiscountGetRequest(true);
                requestJson.setDiscountGetRequest(dgResponse);
                try {
                    DiscountGetResponse discountGetResponse =
                            fishbowlConnection.processRequest(requestJson, DiscountGetResponse.class);

                    emitter.onSuccess(discountGetResponse.getDiscountList());
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void getNextSoNumber(FbSingleDisposableObserver<String> observer) {
        getNextSoNumberSingle()
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Asks the server for the next number of the SO order type and emits only the number string.
     * This body has no disposal check, so the request starts even when the subscriber is already
     * disposed.
     */
    protected Single<String> getNextSoNumberSingle() {
        return Single.<String>create(emitter -> {
            GetNextOrderNumberRequest getNextSoNumberRequest =
                    new GetNextOrderNumberRequest(GetNextOrderNumberRequest.OrderType.SO);
            FbiJson requestJson = new FbiJson();
            requestJson.setGetNextOrderNumberRequest(getNextSoNumberRequest);

            try {
                AsyncTaskResult<GetNextOrderNumberResponse> nextOrderNumberResponse =
                        new AsyncTaskResult<>(fishbowlConnection.processRequest(requestJson,
                                GetNextOrderNumberResponse.class));

                emitter.onSuccess(nextOrderNumberResponse.getResult().getOrderNumber());
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    public void makePayment(Payment payment, FbDisposableCompletableObserver observer) {
        makePaymentCompletable(payment)
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    /**
     * Completes once processRequest returns. The MakePaymentResponse is wrapped and then
     * discarded, so the caller learns only success or the FishbowlException.
     */
    protected Completable makePaymentCompletable(Payment payment) {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                MakePaymentRequest paymentRequest = new MakePaymentRequest(payment);
                FbiJson requestJson = new FbiJson();
                requestJson.setMakePaymentRequest(paymentRequest);

                try {
                    new AsyncTaskResult<>(fishbowlConnection.processRequest(requestJson, MakePaymentResponse.class));
                    emitter.onComplete();
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void loadPaymentList(int id, FbSingleDisposableObserver<List<Payment>> observer) {
        Single<List<Payment>> paymentListSingle = getPaymentListSingle(id);
        paymentListSingle
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * The int id goes unchanged into PaymentListRequest, and the observer receives the reply's
     * payment list.
     */
    protected Single<List<Payment>> getPaymentListSingle(int id) {
        return Single.<List<Payment>>create(emitter -> {
            if (!emitter.isDisposed()) {
                PaymentListRequest paymentListRequest = new PaymentListRequest(id);
                FbiJson requestJson = new FbiJson();
                requestJson.setPaymentListRequest(paymentListRequest);

                try {
                    AsyncTaskResult<PaymentListResponse> paymentListResponse =
                            new AsyncTaskResult<>(fishbowlConnection.processRequest(requestJson,
                                    PaymentListResponse.class));
                    List<Payment> paymentList = paymentListResponse.getResult().getPaymentList();
                    // A reply with no list becomes an empty list, so observers never receive null
                    // and RxJava does not turn the success into an error.
                    if (paymentList == null) {
                        paymentList = new ArrayList<>();
                    }
                    emitter.onSuccess(paymentList);
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void loadList(String soNumber,
                         FbSingleDisposableObserver<List<SalesOrderSearch>> observer) {
        getLoadListSingle(soNumber)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Runs the same search with a null order number, which getListNetwork sets on the request as
     * is.
     */
    public void loadList(FbSingleDisposableObserver<List<SalesOrderSearch>> observer) {
        getLoadListSingle(null)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Calls getListNetwork inside the emitter and converts its FishbowlException into an error
     * signal.
     */
    public Single<List<SalesOrderSearch>> getLoadListSingle(String soNumber) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    emitter.onSuccess(getListNetwork(soNumber));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    /**
     * Builds and sends the search synchronously, waiting for the reply on the calling thread and
     * throwing FishbowlException to the caller.
     */
    public List<SalesOrderSearch> getListNetwork(String soNumber) throws FishbowlException {
        // The record count is read from the stored KEY_SALES_ORDER_COUNT setting on every call, so
        // a changed setting applies to the next search.
        int recordCount = FishbowlSettings.getInt(getContext(),
                FishbowlSettings.FishbowlPref.KEY_SALES_ORDER_COUNT);

        SalesOrderSearchListRequest request = new SalesOrderSearchListRequest();
        request.setRecordCount(recordCount);
        // Only orders in the ALL_OPEN status set are requested; soNumber may be null, as the
        // loadList overload without a number passes it.
        request.setStatus(SalesOrder.Status.ALL_OPEN);
        request.setSoNum(soNumber);

        FbiJson requestJson = new FbiJson();
        requestJson.setSalesOrderListRequest(request);

        SalesOrderSearchListResponse response =
                fishbowlConnection.processRequest(requestJson, SalesOrderSearchListResponse.class);

        // Returns the list as the reply holds it, with no null check; inside getLoadListSingle a
        // null list would turn the success into an error.
        return response.getSoSearchList();
    }
}

/*
 * Runs work-order calls against the server and delivers each result to an observer the caller
 * supplies. Every public method wraps one request in an FbiJson envelope and sends it through the
 * shared connection's processRequest. It maps the typed response, or a FishbowlException, onto an
 * RxJava emitter, then passes the chain through the base class's compose helper for that observer
 * before subscribing. Listing runs loadList, then getListSingle, then getListNetwork, which takes
 * its size and status filter from app settings. Loading one order makes two calls in fixed order:
 * the order itself, then a lookup of the customer name by the order's customer id.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.FlowListener;
import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.manufacturing.WorkOrderSearch;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.WorkOrderAddItemRequest;
import com.dortevia.mobile.objects.request.WorkOrderListRequest;
import com.dortevia.mobile.objects.request.WorkOrderLoadRequest;
import com.dortevia.mobile.objects.request.WorkOrderSaveRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.WorkOrderAddItemResponse;
import com.dortevia.mobile.objects.response.WorkOrderListResponse;
import com.dortevia.mobile.objects.response.WorkOrderLoadResponse;
import com.dortevia.mobile.objects.response.WorkOrderSaveResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.SqlUtil;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WorkOrderRepository extends BaseRepository {

    /**
     * Carries every request this class makes; processRequest returns the response class it is
     * given or throws FishbowlException.
     */
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public WorkOrderRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Emits the order for woNum, with its customer name filled in when the lookup finds one. It
     * completes empty when the response holds no order or the server reports the not-found code,
     * and sends any other FishbowlException to onError.
     */
    public void loadWorkOrder(String woNum, FlowListener.Action nextFragment, FbMaybeDisposableObserver<WorkOrder> observer) {
        Maybe.<WorkOrder> create(emitter -> {
                    // Skips both network calls when the subscriber disposed before the source
                    // started.
                    if (emitter.isDisposed()) return;

                    WorkOrderLoadRequest request = new WorkOrderLoadRequest(woNum);
                    // Steps are asked for in every flow but LOAD_CONSUME; with LOAD_CONSUME the
                    // request goes out without setIncludeSteps being called.
                    if (nextFragment != FlowListener.Action.LOAD_CONSUME) {
                        request.setIncludeSteps(true);
                    }

                    FbiJson fbiJson = new FbiJson();
                    fbiJson.setWorkOrderLoadRequest(request);

                    try {
                        WorkOrderLoadResponse response = fishbowlConnection.processRequest(fbiJson, WorkOrderLoadResponse.class);

                        WorkOrder workOrder = response.getWorkOrder();
                        // Ending empty here keeps the customer query below from running without an
                        // order to read an id from.
                        if (workOrder == null) {
                            emitter.onComplete();
                            return;
                        }

                        // Second round trip; it has to follow the load because the customer id
                        // comes from the loaded order.
                        ExecuteQueryRequest executeRequest = new ExecuteQueryRequest("SELECT name FROM customer WHERE id=" + workOrder.getCustomerId());

                        FbiJson executeFbiJson = new FbiJson();
                        executeFbiJson.setExecuteQueryRequest(executeRequest);

                        ExecuteQueryResponse executeResponse = fishbowlConnection.processRequest(executeFbiJson, ExecuteQueryResponse.class);
                        String customerName = SqlUtil.parseName(executeResponse.getRowList());
                        // A null or empty parsed name leaves the order's customer name as the
                        // server returned it.
                        if (!Util.isEmpty(customerName)) {
                            workOrder.setCustomerName(customerName);
                        }

                        emitter.onSuccess(workOrder);
                        emitter.onSuccess(response.getWorkOrder());

                    } catch (FishbowlException fbe) {
                        // Once disposed, the error is dropped instead of being delivered.
                        if (emitter.isDisposed()) return;

                        // The not-found code reaches observers as an empty completion, not as an
                        // error, so they handle it in their completion path.
                        if (FbiMessage.WO_NOT_FOUND.getId() == fbe.getCode()) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(fbe);
                        }
                    }
                })
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public void loadList(String woNum, FbSingleDisposableObserver<List<WorkOrderSearch>> observer) {
        getListSingle(woNum)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Passes null as woNum, so the request is built without a number filter value.
     */
    public void loadList(FbSingleDisposableObserver<List<WorkOrderSearch>> observer) {
        getListSingle(null)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Wraps the blocking getListNetwork in a Single that runs at subscription. tryOnError emits
     * only while the downstream is live and returns false otherwise.
     */
    public Single<List<WorkOrderSearch>> getListSingle(String woNum) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    emitter.onSuccess(getListNetwork(woNum));
                } catch (FishbowlException fbe) {
                    emitter.tryOnError(fbe);
                }
            }
        });
    }

    /**
     * Sends the caller's add-item request unchanged and completes once processRequest returns;
     * nothing from the response reaches the observer.
     */
    public void addWorkOrderItem(WorkOrderAddItemRequest workOrderAddItemRequest, FbDisposableCompletableObserver observer) {
        Completable.create(emitter -> {
                    if (emitter.isDisposed()) return;

                    FbiJson fbiJson = new FbiJson();
                    fbiJson.setWorkOrderAddItemRequest(workOrderAddItemRequest);

                    try {
                        new AsyncTaskResult<>(fishbowlConnection.processRequest(fbiJson, WorkOrderAddItemResponse.class));
                        emitter.onComplete();
                    } catch (FishbowlException fbe) {
                        emitter.tryOnError(fbe);
                    }
                })
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    public void saveWorkOrder(WorkOrder workOrder, FbDisposableCompletableObserver observer) {
        // The title is set before the chain is built, so it is in place by the time the observer
        // subscribes.
        observer.setTitle(getContext().getString(R.string.task_saving));

        Completable.create(emitter -> {
                    if (emitter.isDisposed()) return;

                    // The status is written to the caller's object at subscription, before the
                    // request is sent, so the object keeps FULFILLED even if the save then fails.
                    workOrder.setStatusId(WorkOrder.Status.FULFILLED.getId());

                    WorkOrderSaveRequest saveRequest = new WorkOrderSaveRequest();
                    saveRequest.setWorkOrder(workOrder);

                    FbiJson fbiJson = new FbiJson();
                    fbiJson.setWorkOrderSaveRequest(saveRequest);

                    try {
                        new AsyncTaskResult<>(fishbowlConnection.processRequest(fbiJson, WorkOrderSaveResponse.class));
                        emitter.onComplete();
                    } catch (FishbowlException fbe) {
                        emitter.tryOnError(fbe);
                    }
                })
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    /**
     * Blocking list fetch, used by getListSingle or called directly; FishbowlException reaches the
     * caller unchanged.
     */
    public List<WorkOrderSearch> getListNetwork(String woNum) throws FishbowlException {
        int orderCount = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_WO_ORDER_COUNT);

        // STARTED is the default. When the show-all-open preference is true, ALL_OPEN replaces it.
        int status = WorkOrder.Status.STARTED.getId();
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_WO_SHOW_ALL_OPEN)) {
            status = WorkOrder.Status.ALL_OPEN.getId();
        }

        WorkOrderListRequest workOrderListRequest = new WorkOrderListRequest(orderCount, status);
        workOrderListRequest.setWoNum(woNum);

        FbiJson fbiJson = new FbiJson();
        fbiJson.setWorkOrderListRequest(workOrderListRequest);

        // Returns the response's search list as is, without any null or empty check.
        return fishbowlConnection.processRequest(fbiJson, WorkOrderListResponse.class).getSearchList();
    }
}

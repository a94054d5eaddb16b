/*
 * Reads and changes purchase orders, mostly by delegating to the Retrofit
 * PurchaseOrderApiInterface, with a few lookups answered by raw queries over the server
 * connection. A purchase order requested by id is taken from a locally serialized copy when one
 * exists and fetched from the API otherwise. A lookup by number first queries the PO id and then
 * fetches the order by that id. Methods that take an observer wrap the matching Rx source in the
 * base class's compose helpers and subscribe it, while the others return the source unsubscribed.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.application.AppModule;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.ObjectTypeConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderSearch;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.GetNextOrderNumberRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.GetNextOrderNumberResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.retrofit.apiInterface.PurchaseOrderApiInterface;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.SqlUtil;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseOrderRepository extends BaseRepository {
    private final PurchaseOrderApiInterface poApi;
    private final SerializedObjectRepository serializedObjectRepository;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public PurchaseOrderRepository(final Context context,
                                   CompositeDisposable compositeDisposable,
                                   PurchaseOrderApiInterface poApi,
                                   final FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.poApi = poApi;
        // Built here rather than injected, and it shares this repository's Context and
        // CompositeDisposable.
        this.serializedObjectRepository = new SerializedObjectRepository(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    public void getList(final Map<String, String> poSearchMap,
                        FbMaybeDisposableObserver<FbSearchResponse<PurchaseOrderSearch>> observer) {
        getListMaybe(poSearchMap)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public Maybe<FbSearchResponse<PurchaseOrderSearch>> getListMaybe(final Map<String, String> poSearchMap) {
        return poApi.getList(poSearchMap);
    }


    /**
     * A stored PO is parsed from JSON with the Gson from AppModule.INSTANCE.provideRestGson(). The
     * API answers only when no serialized object of the PO type exists for this id.
     */
    public Maybe<PurchaseOrder> getMaybe(final int poId) {
        return serializedObjectRepository.getObject(poId, ObjectTypeConst.PO)
                .map(s -> AppModule.INSTANCE.provideRestGson().fromJson(s, PurchaseOrder.class))
                .switchIfEmpty(poApi.get(poId));
    }

    /**
     * Runs in two steps: a query resolves the PO number to its id, then flatMap fetches the full
     * order from the API by that id. Single quotes are doubled, so AB'7 is sent as 'AB''7', and
     * String.valueOf turns a null number into the text null.
     */
    public Maybe<PurchaseOrder> getMaybe(final String poNum) {
        return Maybe.<Integer>create(emitter -> {
            // Quote the number and escape embedded quotes
            ExecuteQueryRequest request = new ExecuteQueryRequest("SELECT id FROM PO WHERE num = '"
                    + String.valueOf(poNum).replace("'", "''") + "'");
            FbiJson fbiJson = new FbiJson();
            fbiJson.setExecuteQueryRequest(request);
            try {
                ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);
                emitter.onSuccess(SqlUtil.parseId(executeQueryResponse.getRowList()));
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        })
        .flatMap(poApi::get);

    }

    public Single<PurchaseOrder> create(final PurchaseOrder purchaseOrder) {
        return poApi.create(purchaseOrder);
    }

    public Single<PurchaseOrder> save(final PurchaseOrder purchaseOrder) {
        return poApi.save(purchaseOrder.getId(), purchaseOrder);
    }

    public void issue(final int poId, FbSingleDisposableObserver<PurchaseOrder> observer
    ) {
        issueSingle(poId)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * issue() subscribes through this protected method, whereas unIssue, voidPo and the two
     * close-short calls go to the API directly.
     */
    protected Single<PurchaseOrder> issueSingle(final int poId) {
        return poApi.issue(poId);
    }

    public void unIssue(final int poId, FbSingleDisposableObserver<PurchaseOrder> observer) {
        poApi.unIssue(poId)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void voidPo(final int poId, FbSingleDisposableObserver<PurchaseOrder> observer) {
        poApi.voidPo(poId)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }


    public void closeShortPo(final int poId, FbSingleDisposableObserver<PurchaseOrder> observer) {
        poApi.closeShortPo(poId)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void closeShortPoItem(final int poId, final int poItemId, FbSingleDisposableObserver<PurchaseOrder> observer) {
        poApi.closeShortPoItem(poId, poItemId)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void delete(final int poId, FbDisposableCompletableObserver observer) {
        poApi.delete(poId)
                .compose(composeCompletable())
                .subscribe(observer);
    }


    /**
     * Maps each part id on the order to this vendor's part number. Optional.empty means the order
     * has no items or the query returned no rows at all, while a header-only result gives
     * Optional.of an empty map. With items for parts 4 and 9 and vendor 2, the query ends IN(4, 9)
     * AND vendorId = 2;.
     */
    public Single<Optional<Map<Integer, String>>> getVendorPartNumbers(final PurchaseOrder po) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    if (Util.isEmpty(po.getPoItemList())) {
                        emitter.onSuccess(Optional.empty());
                        return;
                    }
                    StringBuilder query = new StringBuilder("SELECT partId AS id, vendorPartNumber AS name FROM vendorparts WHERE partId IN(");
                    String partIds = po.getPoItemList()
                            .stream()
                            .map(poItem -> String.valueOf(poItem.getPart().getId()))
                            .collect(Collectors.joining(", "));
                    query.append(partIds)
                            .append(") AND vendorId = ")
                            .append(po.getVendor().getId())
                            .append(";");
                    ExecuteQueryRequest req = new ExecuteQueryRequest(query.toString());
                    FbiJson fbiJson = new FbiJson();
                    fbiJson.setExecuteQueryRequest(req);

                    ExecuteQueryResponse res = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);

                    if (Util.isEmpty(res.getRowList())) {
                        emitter.onSuccess(Optional.empty());
                        return;
                    }

                    Map<Integer, String> partIdToPartNumber = new HashMap<>();
                    StringRowData columnNames = null;
                    // The first row carries the column names and later rows are read through them.
                    // If a part id appears twice, the later row's name replaces the earlier one in
                    // the map.
                    for (String row : res.getRowList()) {
                        StringRowData srd = new StringRowData(row);
                        if (columnNames == null) {
                            columnNames = srd;
                        } else {
                            srd.setColumnNames(columnNames);
                            partIdToPartNumber.put(srd.getInteger("id"), srd.getString("name"));
                        }
                    }
                    emitter.onSuccess(Optional.of(partIdToPartNumber));
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    public void getNextPoNumber(FbSingleDisposableObserver<String> observer) {
        getNextPoNumberSingle()
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     * Asks the server for the next order number of type PO and emits it. Nothing checks disposal
     * first, so the request runs on every subscription.
     */
    protected Single<String> getNextPoNumberSingle() {

        return Single.create(emitter -> {
            GetNextOrderNumberRequest req = new GetNextOrderNumberRequest(GetNextOrderNumberRequest.OrderType.PO);
            FbiJson fbiJson = new FbiJson();
            fbiJson.setGetNextOrderNumberRequest(req);
            try {
                GetNextOrderNumberResponse r = new AsyncTaskResult<>((GetNextOrderNumberResponse) fishbowlConnection
                        .processRequest(fbiJson, GetNextOrderNumberResponse.class)).getResult();
                emitter.onSuccess(r.getOrderNumber());
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });

    }


}

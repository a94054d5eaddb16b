/*
 * Sends pick requests to the Fishbowl server and wraps each one in an RxJava source. Public
 * methods build a Maybe, Single or Completable, apply the BaseRepository compose helper for the
 * given observer, and subscribe that observer. Loading a pick takes two requests: a pick load,
 * then a SQL query for the pick's status id. Searches build a PickSearchRequest whose limits come
 * either from stored pick preferences or from fixed single-result values. Nothing is cached; every
 * call goes to the server.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.pick.Pick;
import com.dortevia.mobile.objects.pick.PickSearchItem;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.PickLoadRequest;
import com.dortevia.mobile.objects.request.PickSaveRequest;
import com.dortevia.mobile.objects.request.PickSearchRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.response.PickLoadResponse;
import com.dortevia.mobile.objects.response.PickSaveResponse;
import com.dortevia.mobile.objects.response.PickSearchResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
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
public class PickRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public PickRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Finds a pick by pick number, or by work order number when the pick number is empty. The
     * observer gets the pick, or completion with no value when none is found.
     */
    public void loadPick(String pickNum, String woNum, FbMaybeDisposableObserver<Pick> observer) {
        loadPickMaybe(pickNum, woNum)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    protected Maybe<Pick> loadPickMaybe(String pickNum, String woNum) {
        // This source does not check for disposal before it sends the first request.
        return Maybe.create(emitter -> {
            PickLoadRequest pickLoadRequest = new PickLoadRequest();
            // A non-empty pick number takes precedence, and the work order number is then not
            // sent.
            if (!Util.isEmpty(pickNum)) {
                pickLoadRequest.setPickNum(pickNum);
            } else {
                pickLoadRequest.setWoNum(woNum);
            }

            FbiJson fbiJson = new FbiJson();
            fbiJson.setPickLoadRequest(pickLoadRequest);

            try {
                PickLoadResponse pickLoadResponse = fishbowlConnection.processRequest(fbiJson, PickLoadResponse.class);
                Pick pick = pickLoadResponse.getPick();

                if (pick == null) {
                    emitter.onComplete();
                } else {
                    // The status id is loaded with a separate query
                    ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest();
                    // The status query uses the raw pick number, or the work order number prefixed
                    // with W. For example, woNum 1042 with a null pickNum gives W1042.
                    String num = pickNum != null ? pickNum : "W" + woNum;
                    // Escape the number so it stays inside the quoted string literal
                    num = num.replace("\\", "\\\\").replace("\"", "\\\"");
                    final String query = "SELECT statusId FROM pick WHERE num = \"" + num + "\";";
                    executeQueryRequest.setQuery(query);

                    FbiJson selectJson = new FbiJson();
                    selectJson.setExecuteQueryRequest(executeQueryRequest);

                    ExecuteQueryResponse executeQueryResponse = fishbowlConnection.processRequest(selectJson, ExecuteQueryResponse.class);
                    pick.setStatusId(SqlUtil.parseStatusId(executeQueryResponse.getRowList()));
                    // The status name is derived from the queried id, so it always matches
                    // statusId.
                    pick.setStatus(Pick.Status.getConst(pick.getStatusId()).getName());

                    emitter.onSuccess(pick);
                }
            } catch (FishbowlException fbe) {
                // Once disposed, the error is dropped without notifying anyone.
                if (emitter.isDisposed()) {
                    return;
                }
                // A not-found code from the server is treated as an empty result rather than an
                // error.
                if (FbiMessage.PICK_NOT_FOUND.getId() == fbe.getCode()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(fbe);
                }
            }
        });
    }

    /**
     * Lists picks using the stored preferences for count, status, assigned user and full
     * fulfillability, with no number filter.
     */
    public void loadPickList(FbSingleDisposableObserver<List<PickSearchItem>> observer) {
        getPickListSingle(null, null, true)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void loadPickList(String num, FbSingleDisposableObserver<List<PickSearchItem>> observer) {
        // Searches by pick number with count 1 and no preference filters.
        getPickListSingle(null, num, false)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    public void loadPickList(OrderTypeConst orderType, String num, FbSingleDisposableObserver<List<PickSearchItem>> observer) {
        // With an order type, num is matched as an order number of that type; with a null type, it
        // is matched as a pick number. Count is 1 in both cases.
        getPickListSingle(orderType, num, false)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }

    /**
     *
     * @param orderNum an order number, or a pick number when orderTypeConst is null
     * @param useCountPreference if true, will set count preference to use the value in Settings (KEY_PICK_ORDER_COUNT). Otherwise, count will be set to 1.
     */
    protected Single<List<PickSearchItem>> getPickListSingle(OrderTypeConst orderTypeConst, String orderNum, boolean useCountPreference) {
        return Single.create(emitter -> {
           // Runs the blocking search in the subscriber's context and reports a server failure
           // through tryOnError, so the error is dropped if the subscriber has already disposed.
           if (!emitter.isDisposed()) {
               try {
                   emitter.onSuccess(getPickListNetwork(orderTypeConst, orderNum, useCountPreference));
               } catch (FishbowlException fbe) {
                   emitter.tryOnError(fbe);
               }
           }
        });
    }

    /**
     * @param orderType   Nullable. null if the orderNum param is not a workorder, sales order, or purchase order num.
     *
     */
    public List<PickSearchItem> getPickListNetwork(OrderTypeConst orderType, String orderNum, boolean useCountPreference) throws FishbowlException {
        int count;
        boolean fulfillableEntirely;

        // ALL_OPEN and no assigned user are the defaults; only the preference branch narrows them.
        Pick.Status status = Pick.Status.ALL_OPEN;
        String assignedUser = null;
        if (useCountPreference) {
            count = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_PICK_ORDER_COUNT);

            if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_ONLY_IN_PROGRESS)) {
                status = Pick.Status.IN_PROGRESS;
            }
            if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_ONLY_ASSIGNED)) {
                // Filtering by assigned user needs a logged-in session. Without one, the search
                // fails before any request is sent.
                if (fishbowlConnection.getSession() == null) {
                    throw new FishbowlException(getContext().getString(R.string.error_server_communication));
                }
                assignedUser = fishbowlConnection.getSession().getUserName();
            }

            fulfillableEntirely = FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_PICK_SHOW_ONLY_ENTIRELY_FULFILLABLE);
        } else {
            // Without preferences, at most one result is requested and partially fulfillable picks
            // are included.
            count = 1;
            fulfillableEntirely = false;
        }

        PickSearchRequest pickSearchRequest = new PickSearchRequest();
        pickSearchRequest.setCount(count);
        pickSearchRequest.setStatusId(status.getId());
        // Fulfillable is set to true on every search, whichever branch ran.
        pickSearchRequest.setFulfillable(true);
        pickSearchRequest.setFulfillableEntirely(fulfillableEntirely);
        pickSearchRequest.setAssignedUser(assignedUser);

        if (orderType != null) {
            // The order type is sent as its numeric id in string form.
            pickSearchRequest.setOrderType(Integer.toString(orderType.getId()));
            pickSearchRequest.setOrderNum(orderNum);
        } else {
            pickSearchRequest.setPickNum(orderNum);
        }

        FbiJson fbiJson = new FbiJson();
        fbiJson.setPickSearchRequest(pickSearchRequest);

        final PickSearchResponse pickSearchResponse = fishbowlConnection.processRequest(fbiJson, PickSearchResponse.class);
        // Returns the server's list as is, so an empty search yields whatever the response holds.
        return pickSearchResponse.getItemList();
    }

    public void save(Pick pick, FbDisposableCompletableObserver observer) {
        // The observer only learns whether the save succeeded; no updated pick is returned.
        saveCompletable(pick)
                .compose(composeCompletable(observer))
                .subscribe(observer);
    }

    protected Completable saveCompletable(Pick pick) {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                PickSaveRequest saveRequest = new PickSaveRequest(pick);
                FbiJson fbiJson = new FbiJson();
                fbiJson.setPickSaveRequest(saveRequest);
                try {
                    // The response body is ignored. Returning without an exception is taken as a
                    // successful save.
                    fishbowlConnection.processRequest(fbiJson, PickSaveResponse.class);
                    emitter.onComplete();
                } catch (FishbowlException fbe) {
                    emitter.tryOnError(fbe);
                }
            }
        });
    }
}

/*
 * Fetches the custom field definitions for one CustomFieldTypeConst from the server and stores
 * them under that constant in the static map from CustomFieldImpl.getCustomFieldMap.
 * getCustomFieldListMaybe makes the blocking request inside a Maybe, and getCacheCompletable turns
 * it into a Completable for callers that chain work. cache subscribes to that Completable through
 * the base class's composeCompletable, so the fetch starts at once and no result is handed back.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.CustomFieldsGetRequest;
import com.dortevia.mobile.objects.response.CustomFieldsGetResponse;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomFieldRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public CustomFieldRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Nothing is fetched until the returned Completable is subscribed, and each subscription sends
     * a new request.
     */
    public Completable getCacheCompletable(CustomFieldTypeConst customFieldTypeConst) {
        return getCustomFieldListMaybe(customFieldTypeConst)
                .flatMapCompletable(customFields -> {
                    CustomFieldImpl.getCustomFieldMap()
                            .put(customFieldTypeConst, customFields);

                    return Completable.complete();
                });
    }

    protected Maybe<List<CustomFieldImpl>> getCustomFieldListMaybe(CustomFieldTypeConst customFieldTypeConst) {
        return Maybe.create(emitter -> {
            if (emitter.isDisposed()) return;

            // The request carries the type value of the given constant, so one call loads one type
            // of custom field only.
            CustomFieldsGetRequest request = new CustomFieldsGetRequest(customFieldTypeConst.getType());
            FbiJson json = new FbiJson();
            json.setCustomFieldsGetRequest(request);

            try {
                AsyncTaskResult<CustomFieldsGetResponse> result = new AsyncTaskResult<>(
                        fishbowlConnection.processRequest(json, CustomFieldsGetResponse.class));

                // The map entry is written before any signal is sent. A subscriber reacting to the
                // outcome therefore finds whatever list the response held already stored, even an
                // empty one.
                CustomFieldImpl.getCustomFieldMap().put(customFieldTypeConst,
                        result.getResult().getCustomFieldList());

                emitter.onComplete();

                if (!Util.isEmpty(result.getResult().getCustomFieldList())) {
                    emitter.onSuccess(result.getResult().getCustomFieldList());
                } else {
                    emitter.onComplete();
                }
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Fire and forget: the subscription has no callbacks, so neither completion nor failure
     * reaches the caller. Use getCacheCompletable when either matters.
     */
    public void cache(CustomFieldTypeConst customFieldTypeConst) {
        getCacheCompletable(customFieldTypeConst)
                .compose(composeCompletable())
                .subscribe();
    }
}

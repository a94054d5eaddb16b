/*
 * Keeps the device's location-group table in step with the Fishbowl server and reads it back for
 * screens. Server data moves from a list request through getLocationGroupListMaybe into cache,
 * which replaces the stored groups. findAll reads only the local table and hands the result to an
 * observer through the base class's composeMaybe. The DAO is opened once from GoDatabase in the
 * constructor and shared by every call.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.LocationGroupDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.LocationGroupListRequest;
import com.dortevia.mobile.objects.response.LocationGroupListResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationGroupRepository extends BaseRepository {

    private final LocationGroupDao locationGroupDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public LocationGroupRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        locationGroupDao = GoDatabase.getDatabase(context).getLocationGroupDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * This lambda runs only when the fetch emits a list. An empty server reply completes the
     * Completable without inserting anything, and the table stays as the fetch step left it.
     */
    public Completable cache() {
        return getLocationGroupListMaybe().flatMapCompletable(locationGroups -> {
            locationGroupDao.clear();
            locationGroupDao.insert(locationGroups.toArray(new LocationGroup[0]));
            return Completable.complete();
        });
    }

    protected Maybe<List<LocationGroup>> getLocationGroupListMaybe() {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                LocationGroupListRequest locationGroupListRequest = new LocationGroupListRequest();
                FbiJson json = new FbiJson();
                json.setLocationGroupLoadRequest(locationGroupListRequest);
                try {
                    LocationGroupListResponse response = (LocationGroupListResponse) fishbowlConnection
                            .processRequest(json, LocationGroupListResponse.class);
                    // The local table is cleared as soon as the server answers, before the list is
                    // checked, so an empty reply also wipes the cached groups. A FishbowlException
                    // from processRequest skips this step and leaves the table intact.
                    locationGroupDao.clear();
                    if (!Util.isEmpty(response.getLocationGroupList())) {
                        emitter.onSuccess(response.getLocationGroupList());
                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });

    }

    /**
     * This never completes empty. When Util.isEmpty reports the table result empty, a new list is
     * substituted, so the observer receives onSuccess even when there are no groups.
     */
    public void findAll(FbMaybeDisposableObserver<List<LocationGroup>> observer) {
        Maybe.<List<LocationGroup>>create(emitter -> {
            if (!emitter.isDisposed()) {
                List<LocationGroup> locationGroups = locationGroupDao.findAll();
                if (Util.isEmpty(locationGroups)) {
                    locationGroups = new ArrayList<>();
                }
                emitter.onSuccess(locationGroups);
            }
        })
            .compose(composeMaybe(observer))
            .subscribe(observer);
    }
}

/*
 * Keeps the shipping carriers and their services in two Room tables, filling them from the
 * Fishbowl server when needed. fetchAllCarrier reads the stored carriers first and asks the server
 * through getCarrierListNetwork only when none are stored. cacheCarrier forces that server load.
 * The network path replaces both tables with the server's answer, tagging each service with its
 * carrier's id, and the database path rebuilds each carrier's service list from that tag. Results
 * go to the caller's observer through the base class's composeMaybe.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.CarrierDao;
import com.dortevia.mobile.database.dao.CarrierServiceDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.CarrierService;
import com.dortevia.mobile.objects.request.CarrierListRequest;
import com.dortevia.mobile.objects.response.CarrierListResponse;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CarrierRepository extends BaseRepository {

    private final CarrierDao carrierDao;
    private final CarrierServiceDao carrierServiceDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public CarrierRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        GoDatabase goDatabase = GoDatabase.getDatabase(context);
        this.carrierDao = goDatabase.getCarrierDao();
        this.carrierServiceDao = goDatabase.getCarrierServiceDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    public Completable cacheCarrier() {
        // ignoreElement drops the list, so the Completable finishes whether the server returned
        // carriers or none. Nothing runs until it is subscribed.
        return getCarrierListNetwork().ignoreElement();
    }

    public void fetchAllCarrier(FbMaybeDisposableObserver<List<Carrier>> observer) {
        // switchIfEmpty calls the server only when the database Maybe completes without a value,
        // that is, when no carriers are stored.
        getCarrierListDatabase()
                .switchIfEmpty(getCarrierListNetwork())
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public List<Carrier> findAll() {
        // Runs one service query per carrier, so three stored carriers cost four queries in all.
        List<Carrier> carrierList = carrierDao.findAll();
        for (Carrier carrier : carrierList) {
            carrier.setCarrierServiceList(carrierServiceDao.findAllByCarrierId(carrier.getId()));
        }
        return carrierList;
    }

    public Carrier findById(int id) {
        Carrier carrier = carrierDao.findById(id);
        // A missing id returns null without querying services.
        if (carrier != null) {
            carrier.setCarrierServiceList(carrierServiceDao.findAllByCarrierId(carrier.getId()));
        }
        return carrier;
    }

    private Maybe<List<Carrier>> getCarrierListDatabase() {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                List<Carrier> carrierList = findAll();
                // Completing empty, rather than emitting an empty list, is what lets
                // fetchAllCarrier fall through to the network.
                if (Util.isEmpty(carrierList)) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess(carrierList);
                }
            }
        });
    }

    /**
     * Loads the carriers and their services from the server and replaces the stored ones
     */
    private Maybe<List<Carrier>> getCarrierListNetwork() {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson json = new FbiJson();
                json.setCarrierListRequest(new CarrierListRequest());
                try {
                    CarrierListResponse response = fishbowlConnection.processRequest(json, CarrierListResponse.class);
                    List<Carrier> carrierList = response.getCarrierList();
                    // An empty server answer completes without touching the stored tables, so the
                    // old carriers are kept.
                    if (Util.isEmpty(carrierList)) {
                        emitter.onComplete();
                        return;
                    }

                    List<CarrierService> carrierServiceList = new ArrayList<>();
                    // Services arrive nested in their carrier. Copying the carrier's id into each
                    // one is what findAll later uses to regroup them.
                    for (Carrier carrier : carrierList) {
                        for (CarrierService carrierService : carrier.getCarrierServiceList()) {
                            carrierService.setCarrierId(carrier.getId());
                            carrierServiceList.add(carrierService);
                        }
                    }

                    // Both tables are wiped first so carriers dropped on the server do not linger.
                    // Services are cleared before carriers and inserted after them.
                    carrierServiceDao.deleteAll();
                    carrierDao.deleteAll();
                    carrierDao.insert(carrierList.toArray(new Carrier[0]));
                    if (!Util.isEmpty(carrierServiceList)) {
                        carrierServiceDao.insert(carrierServiceList.toArray(new CarrierService[0]));
                    }

                    emitter.onSuccess(carrierList);
                } catch (FishbowlException e) {
                    // Only FishbowlException is caught here. Other exceptions thrown in this body
                    // reach onError unwrapped through Maybe.create.
                    emitter.tryOnError(e);
                }
            }
        });
    }
}

/*
 * Wraps the Fishbowl vendor requests (list, get by name, save) as RxJava sources and subscribes
 * caller-supplied observers to them. Each network method builds an FbiJson holding one request,
 * sends it through the shared connection inside create, and reports the reply or a
 * FishbowlException. The public methods add threading and subscribe the observer. Nothing is
 * stored locally, so every call is a server round trip.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.request.VendorGetRequest;
import com.dortevia.mobile.objects.request.VendorListRequest;
import com.dortevia.mobile.objects.request.VendorSaveRequest;
import com.dortevia.mobile.objects.response.VendorGetResponse;
import com.dortevia.mobile.objects.response.VendorListResponse;
import com.dortevia.mobile.objects.response.VendorSaveResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VendorRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public VendorRepository(
            Context context,
            CompositeDisposable compositeDisposable,
            FishbowlConnection fishbowlConnection
    ) {
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Unlike findByName and save, this method sets the threads itself (I/O for the request, the
     * Android main thread for delivery) instead of using composeSingle. It therefore skips the
     * base-class setup and sets no title.
     */
    public void findAll(FbSingleDisposableObserver<List<Vendor>> observer) {
        findAllNetwork()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    public void findByName(
        String vendorName,
        FbSingleDisposableObserver<Vendor> observer
    ) {
        // The title is set before subscribing so the observer already has it when loading starts.
        observer.setTitle(getContext().getString(R.string.loading_vendor));
        findByNameNetwork(vendorName)
            .compose(composeSingle(observer))
            .subscribe(observer);
    }

    public void save(Vendor vendor, FbDisposableCompletableObserver observer) {
        saveCompletable(vendor)
            .compose(composeCompletable(observer))
            .subscribe(observer);
    }

    /**
     * The save response is discarded: success only means processRequest returned without throwing.
     */
    protected Completable saveCompletable(Vendor vendor) {
        return Completable.create(emitter -> {
            if(emitter.isDisposed()) { return; }

            VendorSaveRequest vendorSaveRequest = new VendorSaveRequest(vendor);
            FbiJson fbiJson = new FbiJson();
            fbiJson.setVendorSaveRequest(vendorSaveRequest);

            try {
                fishbowlConnection.processRequest(fbiJson, VendorSaveResponse.class);
                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Only FishbowlException is caught here. RxJava's create passes other exceptions thrown in the
     * lambda to the subscriber as errors.
     */
    protected Single<List<Vendor>> findAllNetwork() {
        return Single.create(emitter -> {
            if(emitter.isDisposed()) { return; }

            VendorListRequest vendorListRequest = new VendorListRequest();
            FbiJson fbiJson = new FbiJson();
            fbiJson.setVendorListRequest(vendorListRequest);

            try {
                VendorListResponse vendorListResponse = fishbowlConnection.processRequest(fbiJson, VendorListResponse.class);
                // Inactive vendors are dropped, so the list can be shorter than the server's, and
                // an empty server list gives an empty list.
                List<Vendor> vendors = vendorListResponse.getVendorList().stream()
                    .filter(Vendor::isActive)
                    .collect(Collectors.toCollection(ArrayList::new));
                emitter.onSuccess(vendors);
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Public, unlike the list and save sources, so other code can chain it. It emits whatever
     * vendor the get response holds for that name.
     */
    public Single<Vendor> findByNameNetwork(String vendorName) {
        return Single.create(emitter -> {
            if(emitter.isDisposed()) { return; }

            FbiJson fbiJson = new FbiJson();
            fbiJson.setVendorGetRequest(new VendorGetRequest(vendorName));

            try {
                VendorGetResponse vendorGetResponse =
                    fishbowlConnection.processRequest(fbiJson, VendorGetResponse.class);
                emitter.onSuccess(vendorGetResponse.getVendor());
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }
}

/*
 * Keeps a local table of tax rates in step with the server and answers lookups from it. Lookups go
 * straight to the TaxRateDao taken from GoDatabase in the constructor. cache() fetches the server
 * list through getTaxRateCompletable(), passes the first rate flagged as default to
 * SalesOrderActivity.setDefaultTaxRate, and then replaces every stored row with the fetched ones.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.SalesOrderActivity;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.TaxRateDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.request.TaxRateGetRequest;
import com.dortevia.mobile.objects.response.TaxRateGetResponse;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaxRateRepository extends BaseRepository {

    private final TaxRateDao taxRateDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public TaxRateRepository(Context application, CompositeDisposable compositeDisposable,
                             FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        taxRateDao = GoDatabase.getDatabase(application).getTaxRateDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    public List<TaxRate> findAll() {
        return taxRateDao.findAll();
    }

    /**
     * Filters by the numeric id of the order type, so a null OrderTypeConst throws a
     * NullPointerException here.
     */
    public List<TaxRate> findAllByOrderType(OrderTypeConst orderTypeConst) {
        return taxRateDao.findAllByOrderType(orderTypeConst.getId());
    }

    public TaxRate findByName(String taxRate) {
        return taxRateDao.findByName(taxRate);
    }

    /**
     * If the server returns no rates the Maybe completes empty, flatMapCompletable then completes
     * without running the lambda, and both the stored rates and the default stay as they were.
     */
    public Completable cache() {
        return getTaxRateCompletable()
                .flatMapCompletable(taxRatesList -> {
                    // This check guards the delete below, so an empty list can never wipe the
                    // table.
                    if (!Util.isEmpty(taxRatesList)) {
                        for (TaxRate taxRate : taxRatesList) {
                            // Only the first flagged rate is used; a later rate with the flag is
                            // ignored, and if none is flagged the previous default is left in
                            // place.
                            if (taxRate.isDefaultFlag()) {
                                SalesOrderActivity.setDefaultTaxRate(taxRate);
                                break;
                            }
                        }

                        // Deleting before inserting makes the table an exact copy of the fetched
                        // list, so rates no longer sent by the server disappear locally.
                        taxRateDao.deleteAll();
                        taxRateDao.insert(taxRatesList.toArray(new TaxRate[]{}));
                    }

                    return Completable.complete();
                });
    }

    /**
     * Sends one TaxRateGetRequest wrapped in an FbiJson; a non-empty list is emitted as success,
     * an empty list completes the Maybe, and a FishbowlException goes to tryOnError, which drops
     * it instead of throwing if the subscriber has already gone.
     */
    protected Maybe<List<TaxRate>> getTaxRateCompletable() {
        return Maybe.<List<TaxRate>>create(emitter -> {
            // Skips the network call entirely when the subscriber disposed before the body ran.
            if (!emitter.isDisposed()) {
                FbiJson request = new FbiJson();
                request.setTaxRateGetRequest(new TaxRateGetRequest());

                try {
                    TaxRateGetResponse response = fishbowlConnection.processRequest(request, TaxRateGetResponse.class);

                    if (!Util.isEmpty(response.getTaxRateList())) {
                        emitter.onSuccess(response.getTaxRateList());

                    } else {
                        emitter.onComplete();
                    }
                } catch (FishbowlException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }
}

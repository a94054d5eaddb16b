/*
 * Keeps payment terms in three places: the Fishbowl server, a local Room-style table behind
 * PaymentTermsDao, and a static in-memory map keyed by spinner display name. cache() fetches terms
 * from the server through getPaymentTermsCompletable, records the default term's name on
 * SalesOrderActivity, and replaces the table contents. populateCache() fills the table only when
 * it is empty, then rebuilds the map from the table. findAll() reads the table for an observer,
 * and getPaymentTermsMap() exposes the map. The map is static, so every instance shares it.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.SalesOrderActivity;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.PaymentTermsDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.PaymentTermsGetRequest;
import com.dortevia.mobile.objects.response.PaymentTermsGetResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentTermsRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;
    private final PaymentTermsDao paymentTermsDao;
    /**
     * Shared across all instances and replaced as a whole rather than edited, so a reader holding
     * the old reference never sees a half-built map.
     */
    private static Map<String, PaymentTerms> paymentTermsMap = new HashMap<>();

    @Inject
    public PaymentTermsRepository(Context application,
                                  CompositeDisposable compositeDisposable,
                                  FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        paymentTermsDao = GoDatabase.getDatabase(application).getPaymentTermsDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    public Completable populateCache() {
        // Once the map has any entry, no further reload happens through this method.
        if (!paymentTermsMap.isEmpty()) {
            return Completable.complete();
        }

        return Completable.create(emitter -> {
            // An empty table triggers a blocking server fetch on the subscribing thread. A failure
            // there is thrown out of the lambda, which Completable.create reports through onError.
            if (Util.isEmpty(paymentTermsDao.findAll())) {
                cache().blockingAwait();
            }

            List<PaymentTerms> paymentTermsList = paymentTermsDao.findAll();
            Map<String, PaymentTerms> newPaymentTermsMap = new HashMap<>();
            // Keys are display names, so two terms with the same name leave only the later one in
            // the map.
            paymentTermsList.forEach(p -> newPaymentTermsMap.put(p.getSpinnerItemName(), p));
            paymentTermsMap = newPaymentTermsMap;
            emitter.onComplete();
        });
    }

    public Completable cache() {
        // A server list that is empty or absent leaves both the table and the stored default name
        // unchanged.
        return getPaymentTermsCompletable()
                .flatMapCompletable(paymentTermsList -> {
                    if (Util.isEmpty(paymentTermsList)) {
                        return Completable.complete();
                    } else {
                        // Store the name of the default payment terms for sales orders
                        for (PaymentTerms pt : paymentTermsList) {
                            if (pt.isDefaultTerm()) {
                                SalesOrderActivity.setDefaultPaymentTermsName(pt.getSpinnerItemName());
                                break;
                            }
                        }
                        // The delete runs before the insert so the table ends up holding exactly
                        // the server's list.
                        paymentTermsDao.deleteAll();

                        if (!Util.isEmpty(paymentTermsList)) {
                            paymentTermsDao.insert(paymentTermsList.toArray(new PaymentTerms[0]));
                        }
                    }

                    return Completable.complete();
                });
    }

    protected Maybe<List<PaymentTerms>> getPaymentTermsCompletable() {
        // Completes empty when the server returns no terms. With a non-empty list, onSuccess ends
        // the Maybe, so the onComplete that follows has no effect.
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson fbiJson = new FbiJson();
                fbiJson.setPaymentTermsGetRequest(new PaymentTermsGetRequest());

                try {
                    PaymentTermsGetResponse paymentTermsGetResponse = fishbowlConnection.processRequest(fbiJson, PaymentTermsGetResponse.class);
                    if (!Util.isEmpty(paymentTermsGetResponse.getPaymentTermsList())) {
                        emitter.onSuccess(paymentTermsGetResponse.getPaymentTermsList());
                    }

                    emitter.onComplete();
                } catch (FishbowlException fbe) {
                    // tryOnError drops the error if the subscriber has already disposed.
                    emitter.tryOnError(fbe);
                }
            }
        });
    }

    public void findAll(FbSingleDisposableObserver<List<PaymentTerms>> observer) {
        // Reads the table only; it does not contact the server or touch the map.
        Single.<List<PaymentTerms>>create(emitter -> {
           if (!emitter.isDisposed()) {
               List<PaymentTerms> paymentTermsList = paymentTermsDao.findAll();
               emitter.onSuccess(paymentTermsList);
           }
        }).compose(composeSingle(observer)).subscribe(observer);
    }

    public Map<String, PaymentTerms> getPaymentTermsMap() {
        // Returns the shared map itself. It stays empty until populateCache has completed at least
        // once.
        return paymentTermsMap;
    }
}

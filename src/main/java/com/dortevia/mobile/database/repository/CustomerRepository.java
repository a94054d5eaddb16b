/*
 * Loads customers from the server over the FishbowlConnection, either the whole list or a single
 * customer looked up by name. The two Network methods build the request and wrap the blocking call
 * in a Single without choosing threads. findAll and findByName subscribe those Singles for a
 * caller-supplied FbSingleDisposableObserver, which receives either the result or the
 * FishbowlException.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.request.CustomerGetRequest;
import com.dortevia.mobile.objects.request.CustomerListRequest;
import com.dortevia.mobile.objects.response.CustomerGetResponse;
import com.dortevia.mobile.objects.response.CustomerListResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomerRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public CustomerRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Threads are set here: the request runs on the io scheduler and the observer is called on the
     * Android main thread. Unlike findByName, this method does not use composeSingle and sets no
     * title on the observer.
     */
    public void findAll(FbSingleDisposableObserver<List<Customer>> observer) {
        findAllNetwork()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void findByName(String name, FbSingleDisposableObserver<Customer> observer) {
        // The loading title is set on the observer before the subscription is made.
        observer.setTitle(getContext().getString(R.string.loading_customer));
        findByNameNetwork(name)
                .compose(composeSingle(observer))
                .subscribe(observer);
    }


    protected Single<List<Customer>> findAllNetwork() {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) return;

            CustomerListRequest request = new CustomerListRequest();
            FbiJson json = new FbiJson();
            json.setCustomerListRequest(request);
            try {
                CustomerListResponse response = fishbowlConnection.processRequest(json, CustomerListResponse.class);
                // Inactive customers are dropped. For example, a response with five customers, two
                // of them with activeFlag false, yields a three-item list. The result is collected
                // into an ArrayList, so callers receive a list they can modify.
                emitter.onSuccess(response.getCustomerList().stream().filter(Customer::isActiveFlag)
                        .collect(Collectors.toCollection(ArrayList::new)));
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Public, unlike findAllNetwork, so other code can compose this lookup itself. The Single
     * passes on whatever customer the response holds and does not filter out inactive customers.
     */
    public Single<Customer> findByNameNetwork(String name) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) return;

            FbiJson json = new FbiJson();
            json.setCustomerGetRequest(new CustomerGetRequest(name));
            try {
                CustomerGetResponse response = fishbowlConnection.processRequest(json, CustomerGetResponse.class);
                emitter.onSuccess(response.getCustomer());
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            }
        });
    }
}

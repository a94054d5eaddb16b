/*
 * Reads stored carrier services from Room, either grouped by carrier id for bulk lookup or one at
 * a time as an RxJava Maybe. Unlike the other repositories here, it has no injection annotations,
 * and the one-argument constructor passes a null CompositeDisposable to the base class.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.CarrierServiceDao;
import com.dortevia.mobile.objects.general.CarrierService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class CarrierServiceRepository extends BaseRepository {

    private final CarrierServiceDao carrierServiceDao;

    public CarrierServiceRepository(Context context) {
        this(context, null);
    }

    public CarrierServiceRepository(Context context, CompositeDisposable compositeDisposable) {
        super(context, compositeDisposable);
        this.carrierServiceDao = GoDatabase.getDatabase(context).getCarrierServiceDao();
    }

    /**
     * Returns the stored carrier services by carrier id
     */
    public Map<Integer, List<CarrierService>> getServiceMap() {
        // Groups the services in one pass. Services for carriers 1, 1 and 4 give keys 1 and 4,
        // with lists of two and one. A carrier with no services has no key, so get returns null
        // for it.
        Map<Integer, List<CarrierService>> serviceMap = new HashMap<>();
        for (CarrierService carrierService : carrierServiceDao.findAll()) {
            List<CarrierService> serviceList = serviceMap.get(carrierService.getCarrierId());
            if (serviceList == null) {
                serviceList = new ArrayList<>();
                serviceMap.put(carrierService.getCarrierId(), serviceList);
            }
            serviceList.add(carrierService);
        }
        return serviceMap;
    }

    public Maybe<Optional<CarrierService>> findById(int id) {
        return Maybe.create(emitter -> {
            if (!emitter.isDisposed()) {
                // Optional lets a missing row be emitted as an empty value, since RxJava forbids
                // onSuccess with null. As a result, this Maybe emits a value rather than
                // completing empty.
                emitter.onSuccess(Optional.ofNullable(carrierServiceDao.findById(id)));
            }
        });
    }
}

/*
 * Fetches shipment search results for the ship-label list and publishes them as LiveData events.
 * loadList picks a ship status from its flag and a stored preference, then calls ShipRepository.
 * It emits a loading event, followed by a success or error event from the observer callbacks.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipmentSearch;

import java.util.List;

import javax.inject.Inject;

/*
        Ship Labels View Model
 */

public class ShipLabelViewModel extends BaseViewModel {

    /**
     * Written only in this class; the view sees it as read-only LiveData through
     * getShipListLiveData.
     */
    private final MutableLiveData<LiveDataEvent<List<ShipmentSearch>>> shipListLiveData = new MutableLiveData<>();
    private final ShipRepository shipRepository;

    @Inject
    public ShipLabelViewModel(Application application, ShipRepository shipRepository) {
        super(application);
        this.shipRepository = shipRepository;
    }

    public LiveData<LiveDataEvent<List<ShipmentSearch>>> getShipListLiveData() {
        return shipListLiveData;
    }

    /**
     * Call this on the main thread, as setValue requires. orderNum must be null or at least one
     * character long, because its first character is split off as the order type.
     */
    public void loadList(boolean searchAll, String orderNum) {

        shipListLiveData.setValue(LiveDataEvent.loading(null));

        // Precedence: searchAll gives ALL, otherwise the include-entered preference gives
        // ALL_OPEN, otherwise PACKED. For example, searchAll false with the preference on yields
        // ALL_OPEN.
        Ship.Status status = Ship.Status.PACKED;
        if (FishbowlSettings.getBoolean(getApplication(), FishbowlSettings.FishbowlPref.KEY_SHIP_INCLUDE_ENTERED)) {
            status = Ship.Status.ALL_OPEN;
        }
        if (searchAll) {
            status = Ship.Status.ALL;
        }

        // orderNum is a one-letter order type prefix followed by the order number
        shipRepository.loadShipList(searchAll ? null : FishbowlSettings.FishbowlPref.KEY_SHIP_ORDER_COUNT, status,
                orderNum != null ? OrderTypeConst.getConstShort(orderNum.substring(0, 1)).getId() : -1, orderNum != null ? orderNum.substring(1) : null,
                new FbSingleDisposableObserver<List<ShipmentSearch>>(getApplication()) {
                    @Override
                    public void onSuccess(List<ShipmentSearch> shipmentSearchList) {
                        super.onSuccess(shipmentSearchList);
                        shipListLiveData.setValue(LiveDataEvent.success(shipmentSearchList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Error events carry no list, only the text from getErrorMessage(), which
                        // is read after the base handler has run.
                        shipListLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
                    }
                });

    }
}

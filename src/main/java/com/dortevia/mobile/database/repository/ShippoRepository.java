/*
 * Wraps the Shippo HTTP interface for address validation, rates, shipments, parcels, transactions,
 * refunds and carrier accounts. Some methods return raw Maybe or Single streams for callers to
 * chain. The others subscribe a given observer after composeMaybe applies its scheduling.
 * Form-style calls build their parameters by reflection over the request object's getters in
 * getParamMap. Paged lists are gathered by getUnpaginatedList, which keeps requesting the next
 * page until the response has no next link.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShippingLabelType;
import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;
import com.dortevia.mobile.objects.ship_labels.shippo.Refund;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoCarrierAccount;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoResponse;
import com.dortevia.mobile.objects.ship_labels.shippo.Transaction;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippingInsuranceProviderConst;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.Insurance;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentRequest;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentResponse;
import com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface;
import com.dortevia.mobile.util.Quantity;
import com.google.common.base.CaseFormat;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ShippoRepository extends BaseRepository {
    private final ShippoApiInterface shippoApiInterface;

    @Inject
    public ShippoRepository(Context context, CompositeDisposable compositeDisposable, ShippoApiInterface shippoApiInterface) {
        super(context, compositeDisposable);
        this.shippoApiInterface = shippoApiInterface;
    }

    /**
     * Mutates the given address so getParamMap emits validate=True through isValidate. The
     * caller's object keeps that flag afterwards.
     */
    public Maybe<ShippoAddress> validateAddress(ShippoAddress shippoAddress) {
        shippoAddress.setValidate(true);
        Map<String, String> paramMap = getParamMap(shippoAddress);
        return shippoApiInterface.createAddress(paramMap);
    }

    public void getRates(String shipmentObjectId, String currencyCode, FbMaybeDisposableObserver<ShippoResponse<ShippoRate>> observer) {
        shippoApiInterface.getRates(shipmentObjectId, currencyCode)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * A SHIPSURANCE provider is cleared on the shipment-level insurance and on each parcel's
     * insurance before sending, so Shippo never receives that provider value. This assumes the
     * request and each parcel have a non-null extra.
     */
    public void createShipment(ShippoShipmentRequest shippoShipmentRequest, FbMaybeDisposableObserver<ShippoShipmentResponse> observer) {
        Insurance insurance = shippoShipmentRequest.getExtra().getInsurance();
        if (insurance != null && ShippingInsuranceProviderConst.SHIPSURANCE.equals(insurance.getProvider())) {
            insurance.setProvider(null);
        }

        shippoShipmentRequest.getParcels()
                .stream()
                .forEach(parcel -> {
                    Insurance parcelInsurance = parcel.getExtra().getInsurance();
                    if (parcelInsurance != null && ShippingInsuranceProviderConst.SHIPSURANCE.equals(parcelInsurance.getProvider())) {
                        parcelInsurance.setProvider(null);
                    }
                });

        shippoApiInterface.createShipment(shippoShipmentRequest)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public void createParcel(Parcel parcel, FbMaybeDisposableObserver<Parcel> observer) {
        // Parcel fields go out as a flat parameter map built by reflection, not as a serialized
        // body.
        shippoApiInterface.createParcel(getParamMap(parcel))
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public void getParcel(String parcelObjectId, FbMaybeDisposableObserver<Parcel> observer) {
        shippoApiInterface.getParcel(parcelObjectId)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public Maybe<Transaction> createTransactionMaybe(String rateObjectId, ShippingLabelType shippingLabelType) {
        return shippoApiInterface.createTransaction(rateObjectId, shippingLabelType.getToken(), false);
    }

    public void getTransaction(String transactionObjectId, FbMaybeDisposableObserver<Transaction> observer) {
        shippoApiInterface.getTransaction(transactionObjectId)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    /**
     * Recursive paging. Pass null as the list on the first call. Each page's results are appended
     * and the next page is requested until Shippo reports no next page.
     */
    public Maybe<List<Transaction>> getTransactionByRateMaybe(String rateObjectId, List<Transaction> transactionList, int page) {
        return shippoApiInterface.getTransactionByRate(rateObjectId, page)
                .concatMap(transactionShippoResponse -> getUnpaginatedList(transactionList, page, transactionShippoResponse, (list, page1) -> getTransactionByRateMaybe(rateObjectId, list, page1)));
    }

    /**
     * Refunds are requested for each id in parallel and collected into one list. On the first
     * error the stream switches to empty, so the list holds only the refunds that arrived before
     * it and the rest are dropped without an error.
     */
    public Single<List<Refund>> createRefundSingle(List<String> transactionObjectIdList) {
        return Observable.fromIterable(transactionObjectIdList)
                .flatMapSingle(transactionObjectId -> shippoApiInterface.createRefund(transactionObjectId, false))
                .onErrorResumeNext(throwable -> Observable.empty())
                .toList();
    }

    public void getCarrierAccounts(FbMaybeDisposableObserver<List<ShippoCarrierAccount>> observer) {
        // Starts paging at page 1 with no accumulator, so the first page's result list becomes the
        // running list.
        getCarrierAccountsMaybe(null, 1)
                .compose(composeMaybe(observer))
                .subscribe(observer);
    }

    public Maybe<List<ShippoCarrierAccount>> getCarrierAccountsMaybe(List<ShippoCarrierAccount> shippoCarrierAccountList, int page) {
        return shippoApiInterface.getCarrierAccounts(page)
                .concatMap(shippoCarrierAccountPaginatedList -> getUnpaginatedList(shippoCarrierAccountList, page, shippoCarrierAccountPaginatedList, this::getCarrierAccountsMaybe));
    }

    /**
     * Example: page 1 has a next link and the list is null, so page 1's results are passed on to
     * page 2. Page 2 has no next link, so its results are appended to that list and it is emitted.
     * A response with no next link on the first call returns its results directly.
     */
    private <T> Maybe<List<T>> getUnpaginatedList(List<T> objectList, int page, ShippoResponse<T> shippoResponse, PaginationListener<List<T>> paginationListener) {
        if (shippoResponse.getNext() == null) {
            if (objectList == null) {
                return Maybe.just(shippoResponse.getResults());
            } else {
                objectList.addAll(shippoResponse.getResults());
                return Maybe.just(objectList);
            }
        } else {
            // Earlier pages' items are appended before recursing, so the accumulated list is in
            // page order.
            if (objectList != null) {
                objectList.addAll(shippoResponse.getResults());
                return paginationListener.getMaybe(objectList, page + 1);
            } else {
                return paginationListener.getMaybe(shippoResponse.getResults(), page + 1);
            }
        }
    }

    /**
     * Only methods declared directly on the object's class are scanned; inherited getters are not
     * included. Because entries go into a HashMap, the order of reflected methods does not matter.
     */
    private Map<String, String> getParamMap(Object object) {
        Map<String, String> paramMap = new HashMap<>();
        Method[] methods = object.getClass().getDeclaredMethods();
        for (Method method : methods) {
            // Excluded by name before anything else is checked.
            if (method.getName().equals("getValidationResults")) {
                continue;
            }
            try {
                // Only non-static getters whose value is a Quantity or a String become parameters.
                // Nulls and other types are skipped.
                if (method.getName().startsWith("get") && !Modifier.isStatic(method.getModifiers())) {
                    Object value = method.invoke(object);
                    String paramValue = null;
                    if (value instanceof Quantity) {
                        paramValue = ((Quantity) value).toStringStorageValue();
                    } else if (value instanceof String) {
                        paramValue = (String) value;
                    } else {
                        continue;
                    }
                    // The name after "get" is turned into lower snake case. Example:
                    // getCompanyName gives company_name, and getStreet1 gives street1.
                    paramMap.put(CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, method.getName().substring(3)).toLowerCase(Locale.ROOT), paramValue);
                } else if (method.getName().startsWith("is")) {
                    Boolean value = (Boolean) method.invoke(object);
                    if (value != null) {
                        if ("isValidate".equals(method.getName())) {
                            paramMap.put("validate", value ? "True" : "False");
                        } else {
                            String paramName = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, method.getName());
                            paramMap.put(paramName, value ? "True" : "False");
                        }
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                // A getter that cannot be invoked is logged and skipped, and the remaining methods
                // are still mapped.
                Timber.e(e);
            }
        }
        return paramMap;
    }

    /**
     * Callback that asks for the next page, given the running list and the page number to fetch.
     */
    private interface PaginationListener<T> {
        Maybe<T> getMaybe(T object, int page);
    }
}

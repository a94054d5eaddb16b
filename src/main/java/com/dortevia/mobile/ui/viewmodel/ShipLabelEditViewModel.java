/*
 * Turns a shipment into a Shippo label request, then drives the rest of the label flow: address
 * validation, shipment (rate) creation, label purchase, viewing and refunds. loadOrder must run
 * first, because it stores the loaded Ship in the ship field, and purchaseLabel, refundLabel and
 * getOrderMaybe all read that field. Each public action first sets a loading event on its own
 * LiveData, then runs an RxJava chain, and ends by setting a success or error event through an Fb
 * observer. The ship number is kept in the SavedStateHandle so getOrderNum can still be read after
 * the handle is restored. After a label purchase, the ship is packed and loadOrder runs again,
 * which refreshes both the request and the plugin info.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.CarrierServiceRepository;
import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.PluginRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.ShippoRepository;
import com.dortevia.mobile.database.repository.StateRepository;
import com.dortevia.mobile.database.repository.SystemPropertiesRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.TransferOrderRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.plugin_info.PluginInfo;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.ship.CartonInfo;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.objects.ship.ShipCarton;
import com.dortevia.mobile.objects.ship_labels.ship_express.ShipExpressPluginInfo;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.CarrierMapItem;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ReferenceFieldSettings;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipExpressPluginData;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipFromItem;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShipmentExtrasSettings;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShippingLabelType;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.ShippoCarrierService;
import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;
import com.dortevia.mobile.objects.ship_labels.shippo.Refund;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoCarrierAccount;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.Transaction;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.LengthFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippoMessageConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.error.ShippoException;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.DryIce;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.Insurance;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShipmentExtras;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAlcohol;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentRequest;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentResponse;
import com.dortevia.mobile.objects.transfer_order.TransferOrder;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.RxJavaUtil;
import com.dortevia.mobile.util.RxJavaUtilKt;
import com.dortevia.mobile.util.ShippoUtil;
import com.dortevia.mobile.util.UomUtil;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Maybe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Every repository call is chained through the ViewModel's composite disposable, so pending work
 * is disposed together with it.
 */
public class ShipLabelEditViewModel extends BaseViewModel {

    /**
     * SavedStateHandle key for the current ship number; setOrderNum writes it and getOrderNum
     * reads it back.
     */
    private static final String KEY_SHIP_ORDER_NUM = "ship_order_num_key";
    /**
     * Assigned in the first step of loadOrder and then mutated in place by purchaseLabel and
     * refundLabel before each pack, so those methods need loadOrder to have loaded a ship first.
     */
    private Ship ship;
    /**
     * Starts as an empty list and is replaced by page 1 of the carrier accounts during loadOrder.
     */
    private List<ShippoCarrierAccount> shippoCarrierAccountList = new ArrayList<>();
    private final CarrierServiceRepository carrierServiceRepository;
    private final PluginRepository pluginRepository;
    private final SystemRepository systemRepository;
    private final PurchaseOrderRepository purchaseOrderRepository;
    private final ShipRepository shipRepository;
    private final UomRepository uomRepository;
    private final StateRepository stateRepository;
    private final CountryRepository countryRepository;
    private final SystemPropertiesRepository systemPropertiesRepository;
    private final CurrencyRepository currencyRepository;
    private final SalesOrderRepository salesOrderRepository;
    private final TransferOrderRepository transferOrderRepository;
    private final ShippoRepository shippoRepository;
    private final SavedStateHandle savedStateHandle;

    /**
     * Carries the built request; loadOrder sets it on start and on success or error, and also when
     * it runs again after a label purchase.
     */
    private final MutableLiveData<LiveDataEvent<ShippoShipmentRequest>> shippoShipmentRqLiveData = new MutableLiveData<>();

    private final MutableLiveData<LiveDataEvent<ShippoAddress>> shippoAddressLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<ShippoShipmentResponse>> createShipmentLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<File>> purchaseLabelLiveData = new MutableLiveData<>();
    /**
     * Holds a plain list of the ship's plugin info records rather than a one-shot event; it is
     * updated with postValue, which may be called from any thread, by loadOrder, purchaseLabel and
     * refundLabel.
     */
    private final MutableLiveData<List<PluginInfo<ShipExpressPluginInfo>>> shipExpressPluginLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<File>> viewLabelLiveData = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<List<Refund>>> refundLiveData = new MutableLiveData<>();

    @Inject
    public ShipLabelEditViewModel(@NonNull Application application, @NonNull SavedStateHandle savedStateHandle,
                                  @NonNull PluginRepository pluginRepository,
                                  @NonNull PurchaseOrderRepository purchaseOrderRepository,
                                  @NonNull SystemRepository systemRepository,
                                  @NonNull ShipRepository shipRepository,
                                  @NonNull UomRepository uomRepository,
                                  @NonNull StateRepository stateRepository,
                                  @NonNull CountryRepository countryRepository,
                                  @NonNull SystemPropertiesRepository systemPropertiesRepository,
                                  @NonNull CurrencyRepository currencyRepository,
                                  @NonNull SalesOrderRepository salesOrderRepository,
                                  @NonNull TransferOrderRepository transferOrderRepository,
                                  @NonNull ShippoRepository shippoRepository) {
        super(application);
        this.savedStateHandle = savedStateHandle;
        this.shippoRepository = shippoRepository;
        this.systemPropertiesRepository = systemPropertiesRepository;
        // This repository is built here instead of being injected, and it is given the same
        // composite disposable as the ViewModel.
        this.carrierServiceRepository = new CarrierServiceRepository(getApplication(), getCompositeDisposable());
        this.pluginRepository = pluginRepository;
        this.systemRepository = systemRepository;
        this.purchaseOrderRepository = purchaseOrderRepository;
        this.shipRepository = shipRepository;
        this.uomRepository = uomRepository;
        this.stateRepository = stateRepository;
        this.countryRepository = countryRepository;
        this.currencyRepository = currencyRepository;
        this.salesOrderRepository = salesOrderRepository;
        this.transferOrderRepository = transferOrderRepository;
    }

    public LiveData<LiveDataEvent<ShippoShipmentRequest>> getShippoShipmentRqLiveData() {
        return shippoShipmentRqLiveData;
    }

    public LiveData<LiveDataEvent<ShippoAddress>> getShippoAddressLiveData() {
        return shippoAddressLiveData;
    }

    public LiveData<LiveDataEvent<ShippoShipmentResponse>> getCreateShipmentLiveData() {
        return createShipmentLiveData;
    }

    public LiveData<LiveDataEvent<File>> getPurchaseLabelLiveData() {
        return purchaseLabelLiveData;
    }

    public MutableLiveData<List<PluginInfo<ShipExpressPluginInfo>>> getShipExpressPluginLiveData() {
        return shipExpressPluginLiveData;
    }

    public MutableLiveData<LiveDataEvent<File>> getViewLabelLiveData() {
        return viewLabelLiveData;
    }

    public MutableLiveData<LiveDataEvent<List<Refund>>> getRefundLiveData() {
        return refundLiveData;
    }

    public Ship getShip() {
        return ship;
    }

    public List<ShippoCarrierAccount> getShippoCarrierList() {
        return shippoCarrierAccountList;
    }

    /**
     * The steps run in this order: load ship, build extras and parcels, resolve the ship-from
     * address, fetch carrier accounts, cache currencies and UOMs, load plugin info, carrier
     * service name, insurance, order-specific fields. Any Maybe.error ends the chain and sets an
     * error event carrying the observer's message.
     */
    public void loadOrder(String shipNum) {
        // Settings are read once and captured by every lambda below; a null value is turned into
        // an error only after the ship is loaded, so ship and order number are already stored when
        // that error fires.
        ShipExpressPluginData shipExpressPluginData = ShipExpressPluginData.getSettings(getApplication());
        shippoShipmentRqLiveData.setValue(LiveDataEvent.loading(null));
        FbMaybeDisposableObserver<ShippoShipmentRequest> observer = new FbMaybeDisposableObserver<ShippoShipmentRequest>(getApplication()) {
            @Override
            public void onSuccess(ShippoShipmentRequest shippoShipmentRequest) {
                super.onSuccess(shippoShipmentRequest);
                shippoShipmentRqLiveData.setValue(LiveDataEvent.success(shippoShipmentRequest));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                shippoShipmentRqLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
            }
        };

        // Each step below fills in or replaces parts of this one request instance, and that same
        // instance is what the chain finally emits.
        ShippoShipmentRequest shippoShipmentRequest = new ShippoShipmentRequest();
        shipRepository.findByNumNetwork(shipNum)
                .flatMap(ship -> {
                    // Stored before the integration check so later calls and getOrderNum still see
                    // this ship even when the check fails.
                    this.ship = ship;
                    setOrderNum(ship.getShipNum());
                    if(shipExpressPluginData == null){
                        return Maybe.error(new FishbowlException(getApplication().getString(R.string.ship_label_error_not_integrated)));
                    }
                    // Shipment-wide extras are copied from the plugin settings; dry ice, alcohol
                    // and signature confirmation are added only when their flags are set.
                    ShipmentExtrasSettings shipmentExtrasSettings = shipExpressPluginData.getMainSettings().getShipmentExtrasSettings();
                    ShipmentExtras extra = shippoShipmentRequest.getExtra();
                    extra.setRequestRetailRates(shipmentExtrasSettings.isUseRetailRates());
                    extra.setSaturdayDelivery(shipmentExtrasSettings.isSaturdayDelivery());
                    if (shipmentExtrasSettings.isContainsDryIce()) {
                        DryIce dryIce = new DryIce();
                        dryIce.setContainsDryIce(true);
                        dryIce.setDisplayWeight(new Quantity(shipmentExtrasSettings.getDryIceWeight()));
                        dryIce.setUom(shipmentExtrasSettings.getDryIceWeightUom());
                        extra.setDryIce(dryIce);
                    }
                    if (shipmentExtrasSettings.isContainsAlcohol()) {
                        ShippoAlcohol shippoAlcohol = new ShippoAlcohol();
                        shippoAlcohol.setContainsAlcohol(true);
                        shippoAlcohol.setRecipientTypeConst(shipmentExtrasSettings.getAlcoholRecipientEnum());
                        extra.setAlcohol(shippoAlcohol);
                    }
                    if (shipmentExtrasSettings.isSignatureConfirmation()) {
                        extra.setSignatureConfirmation(shipmentExtrasSettings.getSignatureConfirmationEnum());
                    }

                    shippoShipmentRequest.setAddressTo(ship.getShipToAddress());
                    List<Parcel> parcels = new ArrayList<>();
                    // One parcel is built per carton. Weight and dimensions are converted into the
                    // units chosen in the plugin settings, and the UOM matching each unit is
                    // looked up by its abbreviation.
                    for (ShipCarton shipCarton : ship.getCartonList()) {
                        Parcel parcel = new Parcel();
                        WeightFieldConst weightFieldConst = shipExpressPluginData.getMainSettings().getMiscSettings().getUomSettings().getWeightFieldConst();
                        // The parcel's mass unit is the Shippo form of the abbreviation, while the
                        // UOM lookup on the next line uses the plain abbreviation.
                        parcel.setMassUnit(weightFieldConst.getShippoAbbreviation());
                        parcel.setWeight(UomUtil.convertQty(getApplication(),
                                        shipCarton.getWeight(), shipCarton.getWeightUom(), uomRepository.findByCode(weightFieldConst.getAbbreviation())));

                        LengthFieldConst lengthFieldConst = shipExpressPluginData.getMainSettings().getMiscSettings().getUomSettings().getLengthFieldConst();
                        parcel.setDistanceUnit(lengthFieldConst.getAbbreviation());
                        Uom lengthUom = uomRepository.findByCode(lengthFieldConst.getAbbreviation());
                        parcel.setLength(UomUtil.convertQty(getApplication(),
                                        shipCarton.getLength(), shipCarton.getLengthUom(), lengthUom, true));
                        parcel.setWidth(UomUtil.convertQty(getApplication(),
                                        shipCarton.getWidth(), shipCarton.getLengthUom(), lengthUom, true));
                        parcel.setHeight(UomUtil.convertQty(getApplication(),
                                        shipCarton.getHeight(), shipCarton.getLengthUom(), lengthUom, true));
                        // A null from convertQty is treated as a failed unit conversion: the chain
                        // stops with a message that gives the carton number, the raw value, the
                        // carton's length unit and the target unit. Only the first null dimension
                        // is reported.
                        if (parcel.getLength() == null) {
                            return Maybe.error(new FishbowlException(getApplication().getString(R.string.ship_label_error_parcel_uom,
                                    shipCarton.getNumber(), shipCarton.getLength(), shipCarton.getLengthUom().getName(), lengthFieldConst.getName())));
                        } else if (parcel.getWidth() == null) {
                            return Maybe.error(new FishbowlException(getApplication().getString(R.string.ship_label_error_parcel_uom,
                                    shipCarton.getNumber(), shipCarton.getWidth(), shipCarton.getLengthUom().getName(), lengthFieldConst.getName())));
                        } else if (parcel.getHeight() == null) {
                            return Maybe.error(new FishbowlException(getApplication().getString(R.string.ship_label_error_parcel_uom,
                                    shipCarton.getNumber(), shipCarton.getHeight(), shipCarton.getLengthUom().getName(), lengthFieldConst.getName())));
                        }
                        parcel.setCartonName(getApplication().getString(R.string.carton_name, shipCarton.getNumber()));
                        parcel.setCartonNum(shipCarton.getNumber());
                        // The carton number stored as a string (carton 2 gives "2") lets
                        // purchaseLabel match each returned parcel back to its carton.
                        parcel.setMetadata(String.valueOf(shipCarton.getNumber()));
                        parcels.add(parcel);
                    }
                    shippoShipmentRequest.setParcels(parcels);

                    // -1 means no ship-from item maps the ship's location group. The first
                    // matching item supplies the company address id, and if none matches the chain
                    // errors with the group's name.
                    int addressId = -1;
                    for (ShipFromItem shipFromItem : shipExpressPluginData.getMainSettings().getShipFromSettings().getShipFromItemList()) {
                        if (shipFromItem.getLocationGroupItem().getId() == ship.getLocationGroupId()) {
                            addressId = shipFromItem.getAddressItem().getId();
                            break;
                        }
                    }
                    if (addressId == -1) {
                        return Maybe.error(new FishbowlException(getApplication().getString(R.string.ship_label_error_location_group_mapped, ship.getLocationGroupName())));
                    }
                    return systemPropertiesRepository.getCompanyAddress(addressId);
                })
                .flatMap(address -> {
                    // The company address is mapped into a Shippo address, then its phone is
                    // replaced with the ship-from phone number from settings.
                    shippoShipmentRequest.setAddressFrom(ShippoAddress.applyFromAddressMapping(new ShippoAddress(address), shipExpressPluginData.getMainSettings().getAddressMapSettings().getShipFromMap()));
                    shippoShipmentRequest.getAddressFrom().setPhone(shipExpressPluginData.getMainSettings().getShipFromSettings().getShipFromPhoneNumber());
                    // An address with missing fields stops the chain with one message: a header
                    // built around the address name, then one missing-field line per error, each
                    // followed by a newline.
                    List<String> errors = validateAddress(shippoShipmentRequest.getAddressFrom());
                    if (!Util.isEmpty(errors)) {
                        StringBuilder errorMessage = new StringBuilder();
                        errorMessage.append(getApplication().getString(R.string.ship_label_error_address_1));
                        errorMessage.append(address.getName());
                        errorMessage.append(getApplication().getString(R.string.ship_label_error_address_2));
                        errorMessage.append("\n");
                        for (String error : errors) {
                            errorMessage.append(error);
                            errorMessage.append("\n");
                        }
                        return Maybe.error(new FishbowlException(errorMessage.toString()));
                    }
                    // Only page 1 of the carrier accounts is requested.
                    return shippoRepository.getCarrierAccountsMaybe(null, 1);
                })
                .flatMapCompletable(list -> {
                    shippoCarrierAccountList = list;
                    return currencyRepository.cache();
                })
                .andThen(uomRepository.cache())
                .andThen(Maybe.just(shippoShipmentRequest))
                .flatMap(it->pluginRepository.getShipExpressPluginInfo(ship.getId()))
                .flatMap(list -> {
                    shipExpressPluginLiveData.postValue(list);
                    // findById yields an Optional, so the ship keeps its current carrier service
                    // name when no service is found.
                    return carrierServiceRepository.findById(ship.getCarrierServiceId());
                })
                .flatMap(carrierServiceOptional -> {
                    carrierServiceOptional.ifPresent(carrierService->{
                        ship.setCarrierServiceName(carrierService.getName());
                    });
                    return shipRepository.getCartonInfo(ship.getId());
                })
                .flatMap(cartonInfoListMap -> {
                    // When insurance is on, each parcel's insured value is the sum over its
                    // carton's items of total price, or of unit cost times quantity shipped. For
                    // example, items at cost 10 × 3 and 5 × 2 sum to 40; with a threshold of 25,
                    // the parcel is insured for 40, or for the default amount if that option is
                    // set. A carton with no item info sums to zero.
                    ShipmentExtrasSettings shipmentExtrasSettings = shipExpressPluginData.getMainSettings().getShipmentExtrasSettings();
                    if (shipmentExtrasSettings.isUseInsurance()) {
                        for (Parcel parcel : shippoShipmentRequest.getParcels()) {
                            Money totalShippingInsuranceAmount = Money.ZERO;
                            List<CartonInfo> cartonInfoList = cartonInfoListMap.get(parcel.getCartonNum());
                            if (cartonInfoList != null) {
                                for (CartonInfo cartonInfo : cartonInfoList) {
                                    if (shipmentExtrasSettings.isUsePriceInsurance()) {
                                        totalShippingInsuranceAmount = totalShippingInsuranceAmount.add(cartonInfo.getTotalPrice());
                                    } else {
                                        totalShippingInsuranceAmount = totalShippingInsuranceAmount.add(cartonInfo.getUnitCost().multiply(cartonInfo.getQuantityShipped()));
                                    }
                                }
                            }
                            // The comparison is strict, so a sum exactly equal to the threshold is
                            // not insured.
                            if (totalShippingInsuranceAmount.greaterThan(shipmentExtrasSettings.getInsureWhenGreaterThan())) {
                                Insurance insurance = new Insurance();
                                parcel.getExtra().setInsurance(insurance);
                                parcel.getExtra().getInsurance().setCurrency(shipmentExtrasSettings.getCurrency().getCode());
                                if (shipmentExtrasSettings.isUseDefaultInsuranceAmount()) {
                                    parcel.getExtra().getInsurance().setAmount(new Money(shipmentExtrasSettings.getDefaultInsuranceAmount()));
                                } else {
                                    parcel.getExtra().getInsurance().setAmount(totalShippingInsuranceAmount);
                                }
                            }
                        }
                    }
                    return getOrderMaybe(shipExpressPluginData, shippoShipmentRequest);
                })
                .map(object -> {
                    if(object instanceof SalesOrder){
                        SalesOrder so = (SalesOrder)object;
                        shippoShipmentRequest.getAddressTo().setCustomer(so.getCustomerName());
                        shippoShipmentRequest.getAddressTo().setSoContact(so.getCustomerContact());
                        shippoShipmentRequest.getAddressTo().setPhone(so.getPhone());
                        shippoShipmentRequest.getAddressTo().setEmail(so.getEmail());
                        shippoShipmentRequest.getExtra().setReference1(ReferenceFieldSettings.getValue(so, shipExpressPluginData.getMainSettings().getMiscSettings().getReferenceFieldSettings().getSoField1()));
                        shippoShipmentRequest.getExtra().setReference2(ReferenceFieldSettings.getValue(so, shipExpressPluginData.getMainSettings().getMiscSettings().getReferenceFieldSettings().getSoField2()));
                    } else if(object instanceof TransferOrder) {
                        TransferOrder transferOrder = (TransferOrder)object;
                        shippoShipmentRequest.getExtra().setReference1(ReferenceFieldSettings.getValue(transferOrder, shipExpressPluginData.getMainSettings().getMiscSettings().getReferenceFieldSettings().getXoField1()));
                        shippoShipmentRequest.getExtra().setReference2(ReferenceFieldSettings.getValue(transferOrder, shipExpressPluginData.getMainSettings().getMiscSettings().getReferenceFieldSettings().getXoField2()));
                    } else if(object instanceof PurchaseOrder) {
                        PurchaseOrder purchaseOrder = (PurchaseOrder)object;
                        shippoShipmentRequest.getExtra().setReference1(ReferenceFieldSettings.getValue(purchaseOrder, shipExpressPluginData.getMainSettings().getMiscSettings().getReferenceFieldSettings().getPoField1()));
                        shippoShipmentRequest.getExtra().setReference2(ReferenceFieldSettings.getValue(purchaseOrder, shipExpressPluginData.getMainSettings().getMiscSettings().getReferenceFieldSettings().getPoField2()));
                    }
                    shippoShipmentRequest.setAddressTo(ShippoAddress.getToAddressWithMappedValues(shippoShipmentRequest.getAddressTo(), shipExpressPluginData.getMainSettings().getAddressMapSettings().getAddressFieldMap()));
                    return shippoShipmentRequest;
                })
                .switchIfEmpty(Maybe.just(shippoShipmentRequest))
                .compose(RxJavaUtilKt.INSTANCE.composeMaybe(observer, getCompositeDisposable()))
                .subscribe(observer);
    }

    /**
     * The first character of the ship number selects the order type and the rest is the order
     * number. For example, a one-letter prefix followed by 1001 looks up order "1001". The ship
     * number must have at least one character, or substring throws.
     */
    private Maybe<?> getOrderMaybe(ShipExpressPluginData shipExpressPluginData, ShippoShipmentRequest shippoShipmentRequest) {
        String orderNum = ship.getShipNum().substring(1);
        switch (OrderTypeConst.getConstShort(ship.getShipNum().substring(0, 1))) {
            case SO:
                return salesOrderRepository.getSalesOrderMaybe(orderNum, null);
            case TO:
                return transferOrderRepository.loadTransferOrderMaybe(orderNum);
            case PO:
                return purchaseOrderRepository.getMaybe(orderNum);
            default:
                // An unrecognised prefix has no order to load, so the to-address mapping is
                // applied here, because loadOrder's map step is skipped when this returns empty.
                shippoShipmentRequest.setAddressTo(ShippoAddress.getToAddressWithMappedValues(shippoShipmentRequest.getAddressTo(), shipExpressPluginData.getMainSettings().getAddressMapSettings().getAddressFieldMap()));
                return Maybe.empty();
        }
    }

    /**
     * Shippo validates the address first, then the state and country names are resolved into
     * objects on the returned address. If either lookup finds nothing, the chain finishes empty,
     * onSuccess is not called, and this method sets no success event.
     */
    public void getValidatedAddress(ShippoAddress shippoAddress) {
        shippoAddressLiveData.setValue(LiveDataEvent.loading(null));
        FbMaybeDisposableObserver<ShippoAddress> observer = new FbMaybeDisposableObserver<ShippoAddress>(getApplication()) {
            @Override
            public void onSuccess(ShippoAddress shippoAddress) {
                super.onSuccess(shippoAddress);
                shippoAddressLiveData.setValue(LiveDataEvent.success(shippoAddress));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                shippoAddressLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
            }
        };
        shippoRepository.validateAddress(shippoAddress)
                .flatMap(address -> {
                    return stateRepository.findStateByCodeOrName(address.getState())
                            .map(state -> {
                                address.setStateObject(state);
                                return address;
                            });
                })
                .flatMap(address -> {
                    return countryRepository.findByCodeOrName(address.getCountry())
                            .map(country -> {
                                address.setCountryObject(country);
                                return address;
                            });
                })
                .compose(RxJavaUtilKt.INSTANCE.composeMaybe(observer, getCompositeDisposable()))
                .subscribe(observer);
    }

    /**
     * The repository subscribes the observer itself, so the success or error event is set from
     * that subscription.
     */
    public void createShipment(ShippoShipmentRequest shippoShipmentRequest) {
        createShipmentLiveData.setValue(LiveDataEvent.loading(null));
        FbMaybeDisposableObserver<ShippoShipmentResponse> observer = new FbMaybeDisposableObserver<ShippoShipmentResponse>(getApplication()) {
            @Override
            public void onSuccess(ShippoShipmentResponse shipmentResponse) {
                super.onSuccess(shipmentResponse);
                createShipmentLiveData.setValue(LiveDataEvent.success(shipmentResponse));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                createShipmentLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
            }
        };
        shippoRepository.createShipment(shippoShipmentRequest, observer);
    }

    /**
     * With validateCarrierService set, a rate whose carrier and service have no mapping is refused
     * with a dialog before any loading event is set. Otherwise the flow is: buy the label, collect
     * all transactions, copy tracking and dimensions into cartons, save plugin records, merge the
     * label PDFs, update status and carrier, pack the ship, and reload.
     */
    public void purchaseLabel(Context context, ShippoShipmentResponse shipmentResponse, ShippoRate shippoRate, boolean validateCarrierService) {
        if (validateCarrierService && getCarrierMapItem(shippoRate) == null) {
            Util.showAlertDialog(context, getApplication().getString(R.string.ship_label_no_carrier_mapping_found));
            return;
        }

        purchaseLabelLiveData.setValue(LiveDataEvent.loading(null));
        FbMaybeDisposableObserver<File> observer = new FbMaybeDisposableObserver<File>(getApplication()) {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                purchaseLabelLiveData.setValue(LiveDataEvent.success(file));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Address errors pass the whole exception so its message type reaches the observer
                // of the event; every other failure gets only the observer's generic message.
                if (e instanceof ShippoException) {
                    ShippoException shippoException = (ShippoException) e;
                    if (ShippoMessageConst.ADDRESS_ERROR.equals(shippoException.getShippoMessageConst())) {
                        purchaseLabelLiveData.setValue(LiveDataEvent.error(e));
                    } else {
                        purchaseLabelLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
                    }

                } else {
                    purchaseLabelLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
                }
            }
        };
        ShipExpressPluginData settings = ShipExpressPluginData.getSettings(getApplication());
        if(settings == null){
            FishbowlException fishbowlException = new FishbowlException(getApplication().getString(R.string.ship_label_error_not_integrated));
            purchaseLabelLiveData.setValue(LiveDataEvent.error(fishbowlException));
        } else {
            ShippingLabelType shippingLabelType = settings.getMainSettings().getMiscSettings().getShippingLabelType();
            // Any label type whose file suffix is not "pdf" falls back to PDF, so every label
            // fetched for the merged batch file is a PDF.
            if(!shippingLabelType.getFileSuffix().equals("pdf")){
                shippingLabelType = ShippingLabelType.PDF;
            }
            shippoRepository.createTransactionMaybe(shippoRate.getObjectId(), shippingLabelType)
                    .flatMap(transaction -> {
                        // A transaction with status "ERROR" is raised as an address error that
                        // carries Shippo's messages.
                        if ("ERROR".equals(transaction.getStatus())) {
                            return Maybe.error(new ShippoException(ShippoMessageConst.ADDRESS_ERROR, ShippoUtil.getMessage(transaction.getShippoMessageList())));
                        }
                        // With one parcel, the created transaction is the only one needed. With
                        // more, all transactions for the rate are fetched (page 1) so each parcel
                        // gets its own tracking number.
                        if(shipmentResponse.getParcels().size()==1){
                            return Maybe.just(Collections.singletonList(transaction));
                        }
                        return shippoRepository.getTransactionByRateMaybe(shippoRate.getObjectId(), null, 1);
                    })
                    .flatMap(transactionList -> {
                        // Parcels are keyed by metadata, which holds the carton number set in
                        // loadOrder. Transactions are keyed by their parcel field, looked up with
                        // the parcel's object id, giving the chain carton number → parcel →
                        // transaction.
                        Map<String, Parcel> parcelMap = new HashMap<>();
                        Map<String, Transaction> transactionMap = new HashMap<>();
                        for (Parcel parcel : shipmentResponse.getParcels()) {
                            parcelMap.put(parcel.getMetadata(), parcel);
                        }
                        for (Transaction transaction : transactionList) {
                            transactionMap.put(transaction.getParcel(), transaction);
                        }
                        Ship ship = this.ship;
                        List<ShipCarton> shipCartonList = ship.getCartonList();
                        for (int i = 0; i < shipCartonList.size(); i++) {
                            ShipCarton shipCarton = shipCartonList.get(i);
                            Parcel parcel = parcelMap.get(String.valueOf(shipCarton.getNumber()));
                            if (parcel != null) {
                                // The whole rate amount is written only to the carton at index 0,
                                // and only when that carton has a parcel, so the cost is not
                                // repeated on every carton.
                                if (settings.getMainSettings().getMiscSettings().isPullCartonShippingCost() && i==0) {
                                    shipCarton.setCost(shippoRate.getAmount());
                                }
                                // The carton keeps the converted weight and dimensions from the
                                // parcel.
                                shipCarton.setWeight(parcel.getWeight());
                                shipCarton.setLength(parcel.getLength());
                                shipCarton.setWidth(parcel.getWidth());
                                shipCarton.setHeight(parcel.getHeight());
                                Transaction transaction = transactionMap.get(parcel.getObjectId());
                                if (transaction != null) {
                                    shipCarton.setTrackingNum(transaction.getTrackingNumber());
                                }
                            }
                        }
                        // One plugin info record is saved per transaction; the saved list feeds
                        // both the LiveData and the label URLs below.
                        return pluginRepository.createShipExpressPluginInfo(ship.getId(), transactionList).toMaybe();
                    })
                    .flatMap(pluginInfoList -> {
                        shipExpressPluginLiveData.postValue(pluginInfoList);
                        // Every label URL in the returned records is merged into one file named
                        // Order_, the order number, an underscore and the formatted current date.
                        List<String> urlList = pluginInfoList.stream().map(shipExpressPluginInfoPluginInfo -> shipExpressPluginInfoPluginInfo.getInfo().getLabelUrl()).collect(Collectors.toList());
                        return systemRepository.getBatchPDFByUrlSingle(urlList, "Order_" + getOrderNum() + "_" + Util.formatDateFile(new Date())).toMaybe();
                    })
                    .flatMap(file -> {
                        ShipExpressPluginData shipExpressPluginData = ShipExpressPluginData.getSettings(getApplication());
                        // The status is only ever raised: a ship at status 20 with a setting of 30
                        // moves to 30, while a ship at 40 stays at 40.
                        int statusId = shipExpressPluginData.getMainSettings().getMiscSettings().getShipmentStatusAfterLabelPurchase();
                        if(ship.getStatusId() < statusId){
                            ship.setStatusId(statusId);
                        }
                        // When the rate maps to a carrier service, its carrier name is applied; a
                        // mapping with no service id sets the service id to 0.
                        CarrierMapItem carrierMapItem1 = getCarrierMapItem(shippoRate);
                        if(carrierMapItem1 != null){
                            ship.setCarrier(carrierMapItem1.getFishbowlCarrierService().getCarrierName());
                            if(carrierMapItem1.getFishbowlCarrierService().getServiceId() != null){
                                ship.setCarrierServiceId(carrierMapItem1.getFishbowlCarrierService().getServiceId());
                            } else {
                                ship.setCarrierServiceId(0);
                            }
                        }
                        // The ship is packed first, then loadOrder reloads it, and only after that
                        // is the label file emitted to the observer.
                        return shipRepository.packCompletable(ship)
                                .compose(RxJavaUtil.composeCompletable(getCompositeDisposable()))
                                .doOnComplete(()->loadOrder(ship.getShipNum()))
                                .andThen(Maybe.just(file));
                    })
                    .compose(RxJavaUtilKt.INSTANCE.composeMaybe(observer, getCompositeDisposable()))
                    .subscribe(observer);
        }

    }

    /**
     * Returns the first mapping whose Shippo carrier name equals the rate's provider and whose
     * service token equals the rate's service level token, or null when none match. It reads the
     * settings without a null check, so integration settings must exist.
     */
    private CarrierMapItem getCarrierMapItem(ShippoRate shippoRate) {
        CarrierMapItem carrierMapItem = null;
        List<CarrierMapItem> carrierMapItemList = ShipExpressPluginData.getSettings(getApplication()).getMainSettings().getCarrierMapSettings().getCarrierMapItemList();
        for (CarrierMapItem carrierMapItem1 : carrierMapItemList) {
            ShippoCarrierService shippoCarrierService = carrierMapItem1.getShippoCarrierService();
            if (shippoCarrierService.getCarrierName().equals(shippoRate.getProvider())
                    && shippoCarrierService.getServiceToken().equals(shippoRate.getServicelevel().getToken())) {
                carrierMapItem = carrierMapItem1;
                break;
            }
        }
        return carrierMapItem;
    }

    /**
     * Same merged-PDF naming as purchaseLabel, but for labels that were already bought and are
     * given by URL.
     */
    public void viewLabel(List<String> urlList) {
        viewLabelLiveData.setValue(LiveDataEvent.loading(null));
        FbSingleDisposableObserver<File> observer = new FbSingleDisposableObserver<File>(getApplication()) {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                viewLabelLiveData.setValue(LiveDataEvent.success(file));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                viewLabelLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
            }
        };
        systemRepository.getBatchPDFByUrlSingle(urlList, "Order_" + getOrderNum() + "_" + Util.formatDateFile(new Date()))
                .compose(RxJavaUtil.composeSingle(observer, getCompositeDisposable()))
                .subscribe(observer);
    }

    /**
     * Refunds go through the plugin records' channel ids. After that the records are deleted by
     * id, the remaining records are reloaded and posted, and every carton of the loaded ship has
     * its tracking number and cost cleared before the ship is packed. The ship changed is
     * this.ship, so shipmentId should be the id of the ship that loadOrder loaded.
     */
    public void refundLabel(int shipmentId, List<PluginInfo<ShipExpressPluginInfo>> pluginInfoList) {
        refundLiveData.setValue(LiveDataEvent.loading(null));
        FbDisposableCompletableObserver observer = new FbDisposableCompletableObserver(getApplication()) {
            @Override
            public void onComplete() {
                super.onComplete();
                refundLiveData.setValue(LiveDataEvent.success(null));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refundLiveData.setValue(LiveDataEvent.error(getErrorMessage(), null));
            }
        };
        shippoRepository.createRefundSingle(pluginInfoList.stream().map(PluginInfo::getChannelId).collect(Collectors.toList()))
                .flatMapCompletable(refundList -> {
                    return pluginRepository.deleteShipExpressPluginInfo(pluginInfoList.stream().map(PluginInfo::getId).collect(Collectors.toList()));
                })
                .andThen(pluginRepository.getShipExpressPluginInfo(shipmentId))
                .flatMapCompletable(list -> {
                    shipExpressPluginLiveData.postValue(list);
                    for (ShipCarton shipCarton : ship.getCartonList()) {
                        shipCarton.setTrackingNum("");
                        shipCarton.setCost(Money.ZERO);
                    }
                    return shipRepository.packCompletable(ship);
                })
                .compose(RxJavaUtil.composeCompletable(getCompositeDisposable()))
                .subscribe(observer);
    }

    /**
     * Called from loadOrder with the loaded ship's number; getOrderNum returns it later for the
     * label file names.
     */
    public void setOrderNum(String orderNum) {
        savedStateHandle.set(KEY_SHIP_ORDER_NUM, orderNum);
    }

    public String getOrderNum() {
        return savedStateHandle.get(KEY_SHIP_ORDER_NUM);
    }

    /**
     * Returns one localized message per missing field, and an empty list means the address is
     * complete. Name, street, city and country are checked with Util.isEmpty, while state is
     * checked only for null.
     */
    private List<String> validateAddress(ShippoAddress shippoAddress) {
        List<String> list = new ArrayList<>();
        if (Util.isEmpty(shippoAddress.getName())) {
            list.add(getApplication().getString(R.string.ship_label_error_name_set));
        }
        if (Util.isEmpty(shippoAddress.getStreet1())) {
            list.add(getApplication().getString(R.string.ship_label_error_street_address_set));
        }
        if (Util.isEmpty(shippoAddress.getCity())) {
            list.add(getApplication().getString(R.string.ship_label_error_city_set));
        }
        if (shippoAddress.getState() == null) {
            list.add(getApplication().getString(R.string.ship_label_error_state_set));
        }
        if (Util.isEmpty(shippoAddress.getCountry())) {
            list.add(getApplication().getString(R.string.ship_label_error_country_set));
        }
        return list;
    }
}

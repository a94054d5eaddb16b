/*
 * Holds a shipment as read back from the service: its objectId and objectOwner, a status, the
 * addresses, parcels, carrier accounts and extras, plus the quoted rates and any messages. Every
 * field starts null or false and changes only through the setters or through object mapping onto
 * this class. Unlike the request, extra has no default value, so getExtra can return null.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.objects.ship_labels.shippo.Message;
import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippoShipmentStatusConst;

import java.util.Date;
import java.util.List;

/**
 * Shipment object returned by Shippo.
 */
public class ShippoShipmentResponse {

  private String objectId;
  private String objectOwner;
  private ShippoShipmentStatusConst status;
  private ShippoAddress addressFrom;
  private ShippoAddress addressTo;
  private List<Parcel> parcels;
  private Date shipmentDate;
  /**
   * Typed ShippoAddress, unlike the String return address in ShippoShipmentRequest, so this value
   * cannot be copied straight across between the two classes.
   */
  private ShippoAddress addressReturn;
  private String customsDeclaration;
  private List<String> carrierAccounts;
  private String metadata;
  /**
   * No default here, unlike ShippoShipmentRequest, so callers must check for null before reading
   * any option.
   */
  private ShipmentExtras extra;
  /**
   * Can be null as well as empty; the getter hands back the stored list itself, not a copy.
   */
  private List<ShippoRate> rates;
  /**
   * Handed back by reference like the other lists, and null until set.
   */
  private List<Message> messages;
  /**
   * Primitive flag, so a response whose value was never set reads false.
   */
  private boolean test;
  private boolean async;

  public ShippoShipmentStatusConst getStatus() {
    return status;
  }

  public void setStatus(ShippoShipmentStatusConst status) {
    this.status = status;
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public String getObjectOwner() {
    return objectOwner;
  }

  public void setObjectOwner(String objectOwner) {
    this.objectOwner = objectOwner;
  }

  public ShippoAddress getAddressFrom() {
    return addressFrom;
  }

  public void setAddressFrom(ShippoAddress addressFrom) {
    this.addressFrom = addressFrom;
  }

  public ShippoAddress getAddressTo() {
    return addressTo;
  }

  public void setAddressTo(ShippoAddress addressTo) {
    this.addressTo = addressTo;
  }

  public List<Parcel> getParcels() {
    return parcels;
  }

  public void setParcels(List<Parcel> parcels) {
    this.parcels = parcels;
  }

  public Date getShipmentDate() {
    return shipmentDate;
  }

  public void setShipmentDate(Date shipmentDate) {
    this.shipmentDate = shipmentDate;
  }

  public ShippoAddress getAddressReturn() {
    return addressReturn;
  }

  public void setAddressReturn(ShippoAddress addressReturn) {
    this.addressReturn = addressReturn;
  }

  public String getCustomsDeclaration() {
    return customsDeclaration;
  }

  public void setCustomsDeclaration(String customsDeclaration) {
    this.customsDeclaration = customsDeclaration;
  }

  public List<String> getCarrierAccounts() {
    return carrierAccounts;
  }

  public void setCarrierAccounts(List<String> carrierAccounts) {
    this.carrierAccounts = carrierAccounts;
  }

  public String getMetadata() {
    return metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public ShipmentExtras getExtra() {
    return extra;
  }

  public void setExtra(ShipmentExtras extra) {
    this.extra = extra;
  }

  public List<ShippoRate> getRates() {
    return rates;
  }

  public void setRates(List<ShippoRate> rates) {
    this.rates = rates;
  }

  public List<Message> getMessages() {
    return messages;
  }

  public void setMessages(List<Message> messages) {
    this.messages = messages;
  }

  public boolean isTest() {
    return test;
  }

  public void setTest(boolean test) {
    this.test = test;
  }

  public boolean isAsync() {
    return async;
  }

  public void setAsync(boolean async) {
    this.async = async;
  }

}

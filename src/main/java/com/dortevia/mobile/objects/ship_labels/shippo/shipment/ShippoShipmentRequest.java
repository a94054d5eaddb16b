/*
 * Gathers what a new shipment needs: sender and recipient addresses, parcels, a shipment date, the
 * return address, customs declaration and metadata held as strings, the extras object and an async
 * flag. The extras start as a fresh ShipmentExtras, so callers can fill options through getExtra
 * without creating one. Each address has two setters, one storing a ShippoAddress as given and one
 * wrapping an app Address in a new ShippoAddress.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;

import java.util.Date;
import java.util.List;

/**
 * Request body for creating a Shippo shipment.
 */
public class ShippoShipmentRequest {

  private ShippoAddress addressFrom;
  private ShippoAddress addressTo;
  private List<Parcel> parcels;
  private Date shipmentDate;
  /**
   * Held as a String here, while ShippoShipmentResponse carries the return address as a
   * ShippoAddress.
   */
  private String addressReturn;
  private String customsDeclaration;
  private String metadata;
  /**
   * Eager default so getExtra is non-null on a new request; only setExtra(null) brings back a
   * null.
   */
  private ShipmentExtras extra = new ShipmentExtras();
  private boolean async;

  public ShippoAddress getAddressFrom() {
    return addressFrom;
  }

  public void setAddressFrom(ShippoAddress shippoAddressFrom) {
    this.addressFrom = shippoAddressFrom;
  }

  /**
   * Builds a new ShippoAddress through its constructor on every call; a null argument is passed on
   * to that constructor unchanged.
   */
  public void setAddressFrom(Address addressFrom) {
    this.addressFrom = new ShippoAddress(addressFrom);
  }

  public ShippoAddress getAddressTo() {
    return addressTo;
  }

  public void setAddressTo(ShippoAddress shippoAddressTo) {
    this.addressTo = shippoAddressTo;
  }

  public void setAddressTo(Address addressTo) {
    this.addressTo = new ShippoAddress(addressTo);
  }

  public List<Parcel> getParcels() {
    return parcels;
  }

  /**
   * Stores the caller's list reference without copying, so later changes to that list show up in
   * this request.
   */
  public void setParcels(List<Parcel> parcels) {
    this.parcels = parcels;
  }

  public Date getShipmentDate() {
    return shipmentDate;
  }

  public void setShipmentDate(Date shipmentDate) {
    this.shipmentDate = shipmentDate;
  }

  public String getAddressReturn() {
    return addressReturn;
  }

  public void setAddressReturn(String addressReturn) {
    this.addressReturn = addressReturn;
  }

  public String getCustomsDeclaration() {
    return customsDeclaration;
  }

  public void setCustomsDeclaration(String customsDeclaration) {
    this.customsDeclaration = customsDeclaration;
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

  public boolean isAsync() {
    return async;
  }

  public void setAsync(boolean async) {
    this.async = async;
  }

}

/*
 * Collects the optional extra services of one shipment into a single object that Gson maps to
 * JSON. Primitive flags have no unset state and read false until set, and every object-typed
 * option stays null until set. authorityToLeave is the one nullable flag: it is stored as a
 * Boolean but exposed only through a primitive getter and setter. Carrier-specific choices come
 * from the LaserShip, DHL, ShippoAlcohol, ShippoCod, DryIce and Insurance types, which hold their
 * own enums or values.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.ReturnServiceTypeConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.SignatureConfirmationConst;
import com.dortevia.mobile.util.Money;
import com.google.gson.annotations.SerializedName;

public class ShipmentExtras {
  private SignatureConfirmationConst signatureConfirmation;
  /**
   * Boxed, unlike the other flags, so it can be null when never set.
   */
  private Boolean authorityToLeave;
  private boolean saturdayDelivery;
  private boolean addressValidation;
  private boolean bypassAddressValidation;
  private boolean requestRetailRates;

  private String customerBranch;
  private boolean premium;
  /**
   * Holds a single Attribute rather than a collection, so one shipment carries at most one of
   * these attribute codes.
   */
  private LaserShip.Attribute lasershipAttrs;
  private Money lasershipDeclaredValue;
  private LaserShip.ContainerType containerType;
  private ShippoBilling billing;
  /**
   * Gson uses the upper-case key COD here instead of the field name.
   */
  @SerializedName("COD")
  private ShippoCod cod;
  private ShippoAlcohol alcohol;
  private DryIce dryIce;
  private Insurance insurance;
  private DHL dangerousGoodsCode;
  /**
   * The field keeps its is prefix; Gson works from field names, not from the isReturn and
   * setReturn accessors.
   */
  private boolean isReturn;
  private String reference1;
  private String reference2;
  private ReturnServiceTypeConst returnServiceType;
  private boolean qrCodeRequested;
  private DHL.AncillaryEndorsementConst ancillaryEndorsement;

  /**
   * Explicit no-arg constructor, called by ShippoShipmentRequest's field initializer; it sets
   * nothing, leaving every flag false and every object option null.
   */
  public ShipmentExtras() {
  }

  public SignatureConfirmationConst getSignatureConfirmation() {
    return signatureConfirmation;
  }

  public void setSignatureConfirmation(SignatureConfirmationConst signatureConfirmation) {
    this.signatureConfirmation = signatureConfirmation;
  }

  /**
   * Comparing against Boolean.TRUE avoids the NullPointerException that returning the field
   * through unboxing would throw when it is null.
   */
  public boolean isAuthorityToLeave() {
    // unset (null) counts as false
    return Boolean.TRUE.equals(authorityToLeave);
  }

  /**
   * The primitive argument is boxed on assignment, so once this runs the field is never null
   * again, and a stored false reads the same as never set.
   */
  public void setAuthorityToLeave(boolean authorityToLeave) {
    this.authorityToLeave = authorityToLeave;
  }

  public boolean isSaturdayDelivery() {
    return saturdayDelivery;
  }

  public void setSaturdayDelivery(boolean saturdayDelivery) {
    this.saturdayDelivery = saturdayDelivery;
  }

  public boolean isAddressValidation() {
    return addressValidation;
  }

  public void setAddressValidation(boolean addressValidation) {
    this.addressValidation = addressValidation;
  }

  /**
   * Stored independently of addressValidation; nothing here stops both flags from being true at
   * once.
   */
  public boolean isBypassAddressValidation() {
    return bypassAddressValidation;
  }

  public void setBypassAddressValidation(boolean bypassAddressValidation) {
    this.bypassAddressValidation = bypassAddressValidation;
  }

  public boolean isRequestRetailRates() {
    return requestRetailRates;
  }

  public void setRequestRetailRates(boolean requestRetailRates) {
    this.requestRetailRates = requestRetailRates;
  }

  public String getCustomerBranch() {
    return customerBranch;
  }

  public void setCustomerBranch(String customerBranch) {
    this.customerBranch = customerBranch;
  }

  public boolean isPremium() {
    return premium;
  }

  public void setPremium(boolean premium) {
    this.premium = premium;
  }

  public LaserShip.Attribute getLasershipAttrs() {
    return lasershipAttrs;
  }

  public void setLasershipAttrs(LaserShip.Attribute lasershipAttrs) {
    this.lasershipAttrs = lasershipAttrs;
  }

  public Money getLasershipDeclaredValue() {
    return lasershipDeclaredValue;
  }

  public void setLasershipDeclaredValue(Money lasershipDeclaredValue) {
    this.lasershipDeclaredValue = lasershipDeclaredValue;
  }

  /**
   * Takes LaserShip.ContainerType, so Gson writes values such as "CustomPackaging" for
   * CUSTOM_PACKAGING.
   */
  public LaserShip.ContainerType getContainerType() {
    return containerType;
  }

  public void setContainerType(LaserShip.ContainerType containerType) {
    this.containerType = containerType;
  }

  public ShippoBilling getBilling() {
    return billing;
  }

  public void setBilling(ShippoBilling billing) {
    this.billing = billing;
  }

  public ShippoCod getCod() {
    return cod;
  }

  public void setCod(ShippoCod cod) {
    this.cod = cod;
  }

  public ShippoAlcohol getAlcohol() {
    return alcohol;
  }

  public void setAlcohol(ShippoAlcohol alcohol) {
    this.alcohol = alcohol;
  }

  public DryIce getDryIce() {
    return dryIce;
  }

  public void setDryIce(DryIce dryIce) {
    this.dryIce = dryIce;
  }

  public Insurance getInsurance() {
    return insurance;
  }

  public void setInsurance(Insurance insurance) {
    this.insurance = insurance;
  }

  public DHL getDangerousGoodsCode() {
    return dangerousGoodsCode;
  }

  public void setDangerousGoodsCode(DHL dangerousGoodsCode) {
    this.dangerousGoodsCode = dangerousGoodsCode;
  }

  public boolean isReturn() {
    return isReturn;
  }

  public void setReturn(boolean aReturn) {
    isReturn = aReturn;
  }

  public String getReference1() {
    return reference1;
  }

  public void setReference1(String reference1) {
    this.reference1 = reference1;
  }

  public String getReference2() {
    return reference2;
  }

  public void setReference2(String reference2) {
    this.reference2 = reference2;
  }

  public ReturnServiceTypeConst getReturnServiceType() {
    return returnServiceType;
  }

  public void setReturnServiceType(ReturnServiceTypeConst returnServiceType) {
    this.returnServiceType = returnServiceType;
  }

  public boolean isQrCodeRequested() {
    return qrCodeRequested;
  }

  public void setQrCodeRequested(boolean qrCodeRequested) {
    this.qrCodeRequested = qrCodeRequested;
  }

  public DHL.AncillaryEndorsementConst getAncillaryEndorsement() {
    return ancillaryEndorsement;
  }

  public void setAncillaryEndorsement(DHL.AncillaryEndorsementConst ancillaryEndorsement) {
    this.ancillaryEndorsement = ancillaryEndorsement;
  }
}

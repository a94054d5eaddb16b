package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

/**
 * Who pays for a shipment's label (Shippo extra.billing).
 */
public class ShippoBilling {

  private String type;
  private String account;
  private String zip;
  private String country;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public String getZip() {
    return zip;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }
}

/*
 * Plain holder for an insured value (a Money amount plus a separate currency code), the provider
 * constant and a text describing the contents; it has accessors only and no checks, so each field
 * stays null until set.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippingInsuranceProviderConst;
import com.dortevia.mobile.util.Money;

/**
 * Insurance of a shipment or a parcel.
 */
public class Insurance {

  private Money amount;
  /**
   * Nothing here keeps this code in step with the Money amount.
   */
  private String currency;
  private ShippingInsuranceProviderConst provider;
  private String content;

  public Money getAmount() {
    return amount;
  }

  public void setAmount(Money amount) {
    this.amount = amount;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public ShippingInsuranceProviderConst getProvider() {
    return provider;
  }

  public void setProvider(ShippingInsuranceProviderConst provider) {
    this.provider = provider;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}

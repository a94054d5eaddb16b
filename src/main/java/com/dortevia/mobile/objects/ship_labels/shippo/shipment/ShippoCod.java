/*
 * Holds a payment collected at delivery as an amount, a separate currency string and a payment
 * method, whose enum also supplies spinner labels.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.Money;

/**
 * Cash-on-delivery settings of a shipment.
 */
public class ShippoCod {

  private Money amount;
  /**
   * Stored as free text, apart from amount; no format or value is checked here.
   */
  private String currency;
  private PaymentMethodConst paymentMethod;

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

  public PaymentMethodConst getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(PaymentMethodConst paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public enum PaymentMethodConst implements SpinnerItem {

    SECURED_FUNDS("Secured Funds"),
    CASH("Cash"),
    ANY("Any");

    /**
     * This display text differs from the enum's name(): SECURED_FUNDS.getName() is "Secured Funds"
     * while name() is "SECURED_FUNDS", and there is no reverse lookup from the display text.
     */
    private final String name;

    PaymentMethodConst(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    @Override
    public String getSpinnerItemName() {
      return name;
    }
  }
}

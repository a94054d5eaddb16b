/*
 * Hilt_PaymentMethodComponent casts the view's component to this to inject its fields.
 */
package com.dortevia.mobile.ui.components;

public interface PaymentMethodComponent_GeneratedInjector {
  void injectPaymentMethodComponent(PaymentMethodComponent paymentMethodComponent);
}

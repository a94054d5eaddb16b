/*
 * Declares one method that takes a PaymentDialogFragment, through which an injector fills its
 * injected fields.
 */
package com.dortevia.mobile.ui;

public interface PaymentDialogFragment_GeneratedInjector {
    void injectPaymentDialogFragment(PaymentDialogFragment paymentDialogFragment);
}

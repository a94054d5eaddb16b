/*
 * Lists the three kinds of payment: cash, check and credit card.
 */
package com.dortevia.mobile.objects.payment;

public enum PaymentFragmentTypeConst {
  CASH,
  CHECK,
  CREDIT_CARD
}

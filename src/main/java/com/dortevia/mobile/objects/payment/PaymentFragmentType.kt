/*
 * Names the three payment kinds: cash, check and credit card.
 */
package com.dortevia.mobile.objects.payment

enum class PaymentFragmentType {
    CASH,
    CHECK,
    CREDIT_CARD
}

package com.dortevia.mobile.objects.payment;

import android.os.Parcelable;

/**
 * Common view of a stored card or wallet, parcelable so it can be passed between Android
 * components.
 */
public interface PaymentMethodBase extends Parcelable {

    /**
     * Return the name identifying the card or wallet option.
     */
    String getPaymentMethodName();

    /**
     * Return the payment method info.
     */
    String getInfo();

    /**
     * Return the formatted expiration date.
     */
    String getExpirationDateString();

    /**
     * Return the gateway payment ID.
     */
    String getGatewayPaymentId();

    /**
     * Return the card or wallet description.
     */
    String getDisplayName();

    /**
     * Return true if this payment method is a wallet option.
     */
    boolean isWallet();
}

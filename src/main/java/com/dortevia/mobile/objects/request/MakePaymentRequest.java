/*
 * Wraps a single Payment under the "Payment" key for a make-payment call, and GsonParser
 * serializes it.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class MakePaymentRequest extends FishbowlObject {

    /**
     * There is no getter or setter for this field, so the Payment constructor is the only way to
     * fill it. The no-arg constructor leaves it null.
     */
    @SerializedName("Payment")
    private Payment payment;

    public MakePaymentRequest() {
        super();
        setJsonObjectName("MakePaymentRq");
    }

    public MakePaymentRequest(@NotNull Payment payment) {
        this();
        this.payment = payment;
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

}

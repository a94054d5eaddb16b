/*
 * Carries one int id, written under the "SOID" key by GsonParser.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PaymentListRequest extends FishbowlObject {

    /**
     * An int, so it is always serialized, and the no-arg constructor sends 0.
     */
    @SerializedName("SOID")
    private int soId;

    public PaymentListRequest() {
        super();
        setJsonObjectName("GetPaymentListRq");
    }

    public PaymentListRequest(int soId) {
        this();
        this.soId = soId;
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

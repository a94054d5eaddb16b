/*
 * Carries one transfer order number under the key "Number" with the object name
 * "LoadTransferOrderRq", and produces its JSON through GsonParser.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class TransferOrderLoadRequest extends FishbowlObject {

    @SerializedName("Number")
    private String number;

    public TransferOrderLoadRequest() {
        setJsonObjectName("LoadTransferOrderRq");
    }

    public TransferOrderLoadRequest(String number) {
        // Runs the no-arg constructor first so the object name is set before the number is stored.
        this();
        this.number = number;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}

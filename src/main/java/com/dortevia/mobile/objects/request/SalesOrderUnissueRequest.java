/*
 * Carries one sales order number under the key "SONumber" with the object name "UnissueSoRq", and
 * produces its JSON through GsonParser.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class SalesOrderUnissueRequest extends FishbowlObject {

    @SerializedName("SONumber")
    private String number;

    public SalesOrderUnissueRequest() {
        setJsonObjectName("UnissueSoRq");
    }

    public SalesOrderUnissueRequest(String number) {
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

/*
 * A request for discounts, sent as DiscountGetRq with an ActiveOnly flag.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class DiscountGetRequest extends FishbowlObject {
    @SerializedName("ActiveOnly")
    private boolean activeOnly;

    public DiscountGetRequest() {
        setJsonObjectName("DiscountGetRq");
    }

    public DiscountGetRequest(boolean activeOnly) {
        this();
        this.activeOnly = activeOnly;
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

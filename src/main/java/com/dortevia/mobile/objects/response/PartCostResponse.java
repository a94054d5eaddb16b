/*
 * Carries a part number and its Money cost from a "PartCostRs" reply. It has no custom
 * deserializer; its fields use the JSON keys PartNum and Cost, and GsonParser renders them back to
 * JSON.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.annotations.SerializedName;

public class PartCostResponse extends BaseResponse {

    @SerializedName("PartNum")
    private String partNum;

    @SerializedName("Cost")
    private Money cost;

    public PartCostResponse() {
        setJsonObjectName("PartCostRs");
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    /**
     * Returns null when the reply carried no Cost.
     */
    public Money getCost() {
        return cost;
    }

    public void setCost(Money cost) {
        this.cost = cost;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    public String toString() {
        return getJson();
    }
}

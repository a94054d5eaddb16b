/*
 * Carries one part number for a part cost lookup, and GsonParser writes it under the "PartNum"
 * key.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PartCostRequest extends FishbowlObject {

    /**
     * Null after the no-arg constructor until setPartNum is called. No constructor takes this
     * value.
     */
    @SerializedName("PartNum")
    private String partNum;

    public PartCostRequest() {
        super();
        setJsonObjectName("PartCostRq");
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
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

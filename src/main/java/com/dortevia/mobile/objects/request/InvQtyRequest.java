/*
 * Holds a request tagged InvQtyRq that carries one part number under the key PartNum and is
 * serialized by GsonParser.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class InvQtyRequest extends FishbowlObject {

    @SerializedName("PartNum")
    private String partNum;

    public InvQtyRequest() {
        setJsonObjectName("InvQtyRq");
    }

    public InvQtyRequest(String partNum) {
        // Chains to this(), so the object name is set whichever constructor is used.
        this();
        this.partNum = partNum;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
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

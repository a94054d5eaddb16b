/*
 * Sends a UPC to be saved for a part number, together with a flag under "UpdateProducts",
 * serialized through GsonParser. The three-argument constructor sets every field. The no-arg
 * constructor leaves both strings null and the flag false.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PartSaveUpcRequest extends FishbowlObject {

    @SerializedName("PartNum")
    private String partNum;
    @SerializedName("UPC")
    private String upc;
    /**
     * A primitive, so it is always present in the JSON, even if it was never set.
     */
    @SerializedName("UpdateProducts")
    private boolean updateProducts;

    public PartSaveUpcRequest() {
        super();
        // The JSON object name does not follow the pattern of the class name, so keep it exactly
        // as written if the class is renamed.
        setJsonObjectName("SaveUPCRq");
    }

    public PartSaveUpcRequest(String partNum, String upc, boolean updateProducts) {
        this();
        this.partNum = partNum;
        this.upc = upc;
        this.updateProducts = updateProducts;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public boolean isUpdateProducts() {
        return updateProducts;
    }

    public void setUpdateProducts(boolean updateProducts) {
        this.updateProducts = updateProducts;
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

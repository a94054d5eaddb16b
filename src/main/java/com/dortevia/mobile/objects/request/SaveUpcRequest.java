/*
 * Builds a request that saves a UPC against a part number, with a boolean sent as
 * "UpdateProducts", under the object name "SaveUPCRq". equals and hashCode compare all three of
 * those fields, so two requests with the same part, UPC and flag act as one key in hash-based
 * collections.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class SaveUpcRequest extends FishbowlObject {

    @SerializedName("PartNum")
    private String partNumber;

    @SerializedName("UPC")
    private String upc;

    @SerializedName("UpdateProducts")
    private boolean updateProduct;


    public SaveUpcRequest() {
        setJsonObjectName("SaveUPCRq");
    }

    public SaveUpcRequest(String partNumber, String upc, boolean updateProduct) {
        // Runs the no-arg constructor first so the object name is set before the fields.
        this();
        this.partNumber = partNumber;
        this.upc = upc;
        this.updateProduct = updateProduct;
    }


    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public boolean isUpdateProduct() {
        return updateProduct;
    }

    public void setUpdateProduct(boolean updateProduct) {
        this.updateProduct = updateProduct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a SaveUpcRequest,
        // even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        SaveUpcRequest that = (SaveUpcRequest) o;

        if (updateProduct != that.updateProduct) return false;
        // A null part number equals only another null part number; the upc check below follows the
        // same rule.
        if (partNumber != null ? !partNumber.equals(that.partNumber) : that.partNumber != null)
            return false;
        return upc != null ? upc.equals(that.upc) : that.upc == null;
    }


    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal requests get equal hashes. For example,
        // null part, null upc and flag true give 0, then 31*0+0=0, then 31*0+1=1.
        int result = partNumber != null ? partNumber.hashCode() : 0;
        result = 31 * result + (upc != null ? upc.hashCode() : 0);
        result = 31 * result + (updateProduct ? 1 : 0);
        return result;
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

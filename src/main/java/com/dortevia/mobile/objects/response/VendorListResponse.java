/*
 * Holds a vendor list and parses it from JSON in one of two ways. When Vendor is a single object,
 * the deserializer fills this very instance with the status and that one vendor. Otherwise it lets
 * Gson map the whole response onto a VendorListResponse through the GsonParser builder. The list
 * getter creates the list lazily, and equality and hashing depend only on the list.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VendorListResponse extends BaseResponse implements JsonDeserializer<VendorListResponse> {

    @SerializedName("Vendor")
    private List<Vendor> vendorList;

    public VendorListResponse() {
        setJsonObjectName("VendorListRs");
    }

    /**
     * Creates and keeps an empty list when none is set, so the single-vendor branch of deserialize
     * can add to it directly.
     */
    public List<Vendor> getVendorList() {
        if(vendorList == null) {
            vendorList = new ArrayList<>();
        }
        return vendorList;
    }

    public void setVendorList(List<Vendor> vendorList) {
        this.vendorList = vendorList;
    }

    /**
     * Compares only the vendor lists and ignores the status fields, with Objects.equals handling
     * null on either side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VendorListResponse that = (VendorListResponse) o;
        return Objects.equals(vendorList, that.vendorList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vendorList);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public VendorListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = GsonParser.getGsonBuilder().create();
        JsonElement vendorJson = json.getAsJsonObject().get("Vendor");
        // A single vendor sent as a bare object cannot map onto a List field, so it is handled by
        // hand here.
        if(vendorJson != null && vendorJson.isJsonObject()){
            JsonObject response = json.getAsJsonObject();
            // Status is set on this instance, which receives the vendor and is itself the value
            // returned.
            setStatusCode(response.get("statusCode").getAsInt());

            if(response.get("statusMessage") != null) {
                setStatusMessage(response.get("statusMessage").getAsString());
            }
            getVendorList().add(gson.fromJson(response.get("Vendor"), Vendor.class));
            return this;
        }
        // Arrays, a missing Vendor key and any other shape all fall back to plain Gson mapping of
        // the full response. Status fields are then read by Gson rather than by the code above.
        return gson.fromJson(json, VendorListResponse.class);
    }
}

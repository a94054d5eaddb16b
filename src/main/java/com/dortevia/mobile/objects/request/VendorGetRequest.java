/*
 * Looks up one vendor by name, sent as "Name", under the object name "VendorGetRq". equals and
 * hashCode depend on the name alone, so two requests for the same vendor count as equal.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class VendorGetRequest extends FishbowlObject {

    @SerializedName("Name")
    private String name;

    public VendorGetRequest() {
        setJsonObjectName("VendorGetRq");
    }

    public VendorGetRequest(String vendorName) {
        this();
        name = vendorName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals this class. Two
        // requests whose names are both null are equal.
        if (o == null || getClass() != o.getClass()) return false;

        VendorGetRequest that = (VendorGetRequest) o;

        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null name, which keeps requests with null names consistent with equals.
        return name != null ? name.hashCode() : 0;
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

/*
 * Wraps one Vendor under the JSON key "Vendor" as a save request. Both constructors pass
 * "VendorSaveRq" to setJsonObjectName; the one taking a Vendor calls this() first, so the name is
 * set before the field. toString returns getJson, which is GsonParser's JSON of this object.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class VendorSaveRequest extends FishbowlObject {

    @SerializedName("Vendor")
    private Vendor vendor;

    public VendorSaveRequest() {
        setJsonObjectName("VendorSaveRq");
    }

    public VendorSaveRequest(Vendor vendor) {
        this();
        this.vendor = vendor;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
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

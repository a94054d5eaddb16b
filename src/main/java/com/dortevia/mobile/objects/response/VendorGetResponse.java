/*
 * Response that carries one Vendor under the Vendor key, tagged VendorGetRs. Equality and hashing
 * depend only on that vendor. It serializes through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class VendorGetResponse extends BaseResponse {

    @SerializedName("Vendor")
    private Vendor vendor;

    public VendorGetResponse() {
        setJsonObjectName("VendorGetRs");
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    /**
     * Compares only the vendor, so two responses with different status codes or messages are still
     * equal when their vendors are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VendorGetResponse that = (VendorGetResponse) o;

        return vendor != null ? vendor.equals(that.vendor) : that.vendor == null;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, with 0 for a null vendor, so equal objects get
        // equal hashes.
        return vendor != null ? vendor.hashCode() : 0;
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

/*
 * Carries one Part from a "PartGetRs" reply, with equality based on that part alone. It has no
 * custom deserializer, and GsonParser renders it back to JSON.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class PartGetResponse extends BaseResponse {

    @SerializedName("Part")
    private Part part;

    public PartGetResponse() {
        setJsonObjectName("PartGetRs");
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    /**
     * Compares only part, not the status code or message from BaseResponse: two replies with equal
     * parts, or both without a part, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartGetResponse that = (PartGetResponse) o;

        if (part != null ? !part.equals(that.part) : that.part != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only part, 0 when null, matching equals so equal replies share a hash.
        return part != null ? part.hashCode() : 0;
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

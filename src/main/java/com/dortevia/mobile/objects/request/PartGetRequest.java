/*
 * Asks for one part by number, optionally with its image, and serializes through GsonParser.
 * Equality and hashing use only the number.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PartGetRequest extends FishbowlObject {

    @SerializedName("Number")
    private String number;  // don't call it "partNumber"!!
    /**
     * A primitive, so Gson always writes it. It is false unless a constructor argument or the
     * setter changes it.
     */
    @SerializedName("GetImage")
    private boolean includeImage;

    public PartGetRequest() {
        super();
        setJsonObjectName("PartGetRq");
    }

    public PartGetRequest(String number, boolean includeImage) {
        this();
        this.number = number;
        setIncludeImage(includeImage);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean getIncludeImage() {
        return includeImage;
    }

    public void setIncludeImage(boolean includeImage) {
        this.includeImage = includeImage;
    }

    //region SPECIAL METHODS
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartGetRequest that = (PartGetRequest) o;

        // Ignores includeImage, so requests for the same number with and without an image are
        // equal. Two null numbers are also equal.
        return number != null ? number.equals(that.number) : that.number == null;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the number, and a null number hashes to 0.
        return number != null ? number.hashCode() : 0;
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
    //endregion
}

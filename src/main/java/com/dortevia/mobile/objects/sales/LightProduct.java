/*
 * Holds a product's number and description as a light list entry, read from capitalized or
 * lower-case keys. The constructor passes "LightProduct" to setJsonObjectName. getJson and
 * toString return the same GsonParser string, and equality rests on num and description together.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A product as the product search (GetProductListRs) lists it.
 */
public class LightProduct extends FishbowlObject {

    @SerializedName(value = "Num", alternate = "num")
    private String num;

    @SerializedName(value = "Description", alternate = "description")
    private String description;

    public LightProduct() {
        setJsonObjectName("LightProduct");
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LightProduct that = (LightProduct) o;
        // Objects.equals treats two nulls as equal, so two entries with both fields null are
        // equal.
        return Objects.equals(num, that.num) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal products share a hash code in
        // a HashSet or HashMap.
        return Objects.hash(num, description);
    }
}

/*
 * Holds a kit number, a customer name and a quantity for a kit items lookup, and GsonParser
 * serializes them to JSON. Equality and hashing use only the kit number.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class KitItemsGetRequest extends FishbowlObject {

    @SerializedName("KitNumber")
    private String kitNumber;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("Quantity")
    private Quantity quantity;

    public KitItemsGetRequest() {
        super();
        setJsonObjectName("KitItemsGetRq");
    }

    /**
     * Leaves customerName and quantity null, so set them afterwards if the request needs them.
     */
    public KitItemsGetRequest(String kitNumber) {
        this();
        this.kitNumber = kitNumber;
    }

    public String getKitNumber() {
        return kitNumber;
    }

    public void setKitNumber(String kitNumber) {
        this.kitNumber = kitNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    //region SPECIAL METHODS
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KitItemsGetRequest that = (KitItemsGetRequest) o;
        // Compares only kitNumber. Two requests for the same kit with different customers or
        // quantities are equal, and two null kit numbers are also equal.
        return Objects.equals(kitNumber, that.kitNumber);
    }

    @Override
    public int hashCode() {
        // Hashes only kitNumber, to match equals, and a null kit number hashes to 0.
        return kitNumber != null ? kitNumber.hashCode() : 0;
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        // Returns the JSON body, so logging the object or joining it into a string prints the
        // whole request.
        return getJson();
    }
    //endregion
}

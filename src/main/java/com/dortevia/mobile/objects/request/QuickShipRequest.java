/*
 * Carries the SONumber string and two booleans, written as "FulfillServiceItems" and
 * "ErrorIfNotFulfilled", serialized through GsonParser. The only constructor requires the number
 * and turns both flags on.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class QuickShipRequest extends FishbowlObject {

    @SerializedName("SONumber")
    private String soNumber;
    @SerializedName("FulfillServiceItems")
    private boolean fulfillServiceItems;
    @SerializedName("ErrorIfNotFulfilled")
    private boolean errorIfNotFulfilled;

    public QuickShipRequest(@NotNull String soNumber) {
        super();
        setJsonObjectName("QuickShipRq");

        // Defaults
        fulfillServiceItems = true;
        // Both flags default to true, so a new instance sends true for each, and callers must pass
        // false to the setters to turn either one off.
        errorIfNotFulfilled = true;

        // Stores the number as given, through the setter, with no checks.
        setSoNumber(soNumber);
    }

    // region SETTERS/GETTERS
    public String getSoNumber() {
        return soNumber;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public boolean isFulfillServiceItems() {
        return fulfillServiceItems;
    }

    public void setFulfillServiceItems(boolean fulfillServiceItems) {
        this.fulfillServiceItems = fulfillServiceItems;
    }

    public boolean isErrorIfNotFulfilled() {
        return errorIfNotFulfilled;
    }

    public void setErrorIfNotFulfilled(boolean errorIfNotFulfilled) {
        this.errorIfNotFulfilled = errorIfNotFulfilled;
    }
    //endregion


    //region SPECIAL METHODS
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

/*
 * Wraps one Pick under the "Pick" key for saving, serialized through GsonParser. The pick comes
 * from the constructor or from setPick, and there is no getter.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.pick.Pick;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PickSaveRequest extends FishbowlObject {

    @SerializedName("Pick")
    private Pick pick;

    public PickSaveRequest() {
        super();
        setJsonObjectName("SavePickRq");
    }

    public PickSaveRequest(@NotNull Pick pick) {
        this();
        this.pick = pick;
    }

    //region SETTERS
    public void setPick(@NotNull Pick pick) {
        // Keeps a reference to the object passed in rather than a copy, so later edits to that
        // Pick change what gets sent.
        this.pick = pick;
    }
    //endregion

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

}

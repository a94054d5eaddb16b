/*
 * Holds two lookup strings, pickNum and woNum, which GsonParser serializes under "PickNum" and
 * "WoNum".
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PickLoadRequest extends FishbowlObject {

    @SerializedName("PickNum")
    private String pickNum;
    @SerializedName("WoNum")
    private String woNum;

    /**
     * Both fields start null. No constructor takes them, so they can be set only through the
     * setters.
     */
    public PickLoadRequest() {
        super();
        setJsonObjectName("GetPickRq");
    }

    public String getPickNum() {
        return pickNum;
    }

    public void setPickNum(String pickNum) {
        this.pickNum = pickNum;
    }

    public String getWoNum() {
        return woNum;
    }

    public void setWoNum(String woNum) {
        this.woNum = woNum;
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

}

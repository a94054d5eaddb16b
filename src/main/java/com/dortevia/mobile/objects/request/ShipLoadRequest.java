/*
 * Loads one shipment by either its numeric id ("ShipmentID") or its number ("ShipmentNum"), under
 * the object name "GetShipmentRq". Each constructor fills only one of the two.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ShipLoadRequest extends FishbowlObject {

    @SerializedName("ShipmentID")
    private int shipId;

    @SerializedName("ShipmentNum")
    private String shipNum;

    public ShipLoadRequest() {
        setJsonObjectName("GetShipmentRq");
    }

    /**
     * Only the id is set here; shipNum stays null.
     */
    public ShipLoadRequest(int shipId) {
        this();
        this.shipId = shipId;
    }

    /**
     * Only the number is set here; shipId stays 0.
     */
    public ShipLoadRequest(String shipNum) {
        this();
        this.shipNum = shipNum;
    }

    public int getShipId() {
        return shipId;
    }

    public void setShipId(int shipId) {
        this.shipId = shipId;
    }

    public String getShipNum() {
        return shipNum;
    }

    public void setShipNum(String shipNum) {
        this.shipNum = shipNum;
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

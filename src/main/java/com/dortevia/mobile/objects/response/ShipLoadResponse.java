/*
 * Holds a shipment reply: the status fields from BaseResponse and the Ship under "Shipping", the
 * same key that ShipSaveRequest uses for its Ship. The JSON object name is "GetShipmentRs".
 * toString returns getJson's GsonParser string.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ShipLoadResponse extends BaseResponse {

    @SerializedName("Shipping")
    private Ship ship;

    public ShipLoadResponse() {
        setJsonObjectName("GetShipmentRs");
    }

    public Ship getShip() {
        return ship;
    }

    public void setShip(Ship ship) {
        this.ship = ship;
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

/*
 * Wraps one Ship under the JSON key "Shipping" as a save request. Both constructors pass
 * "SaveShipmentRq" to setJsonObjectName; the one taking a Ship chains this() first. With the
 * no-argument constructor the Ship stays null until setShip. toString returns getJson's GsonParser
 * output.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.ship.Ship;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ShipSaveRequest extends FishbowlObject {

    @SerializedName("Shipping")
    private Ship ship;

    public ShipSaveRequest() {
        setJsonObjectName("SaveShipmentRq");
    }

    public ShipSaveRequest(Ship ship) {
        this();
        this.ship = ship;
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

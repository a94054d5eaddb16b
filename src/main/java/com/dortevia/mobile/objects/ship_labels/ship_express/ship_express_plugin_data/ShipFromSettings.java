/*
 * Holds the ship-from rows and a single phone number read from the settings JSON.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipFromSettings {

    /**
     * Read from the JSON key rows; null when the key is missing.
     */
    @SerializedName("rows")
    private List<ShipFromItem> shipFromItemList;
    /**
     * One phone string held beside the list, not inside each row; null when absent.
     */
    private String shipFromPhoneNumber;

    public List<ShipFromItem> getShipFromItemList() {
        return shipFromItemList;
    }

    public void setShipFromItemList(List<ShipFromItem> shipFromItemList) {
        this.shipFromItemList = shipFromItemList;
    }

    public String getShipFromPhoneNumber() {
        return shipFromPhoneNumber;
    }

    public void setShipFromPhoneNumber(String shipFromPhoneNumber) {
        this.shipFromPhoneNumber = shipFromPhoneNumber;
    }
}

/*
 * Holds two maps from field constants to target address field constants: one for address fields,
 * bound to the JSON key "map", and one for ship-from fields, bound under its own field name. Both
 * maps stay null until set or parsed, and the getters hand out the stored maps themselves, so
 * changes made through them alter these settings.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.AddressFieldConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.ShipFromAddressFieldConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.ShippoAddressFieldConst;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AddressMapSettings{

    @SerializedName("map")
    Map<AddressFieldConst, ShippoAddressFieldConst> addressFieldMap;
    Map<ShipFromAddressFieldConst, ShippoAddressFieldConst> shipFromMap;

    public Map<AddressFieldConst, ShippoAddressFieldConst> getAddressFieldMap() {
        return addressFieldMap;
    }

    public void setAddressFieldMap(Map<AddressFieldConst, ShippoAddressFieldConst> addressFieldMap) {
        this.addressFieldMap = addressFieldMap;
    }

    public Map<ShipFromAddressFieldConst, ShippoAddressFieldConst> getShipFromMap() {
        return shipFromMap;
    }

    public void setShipFromMap(Map<ShipFromAddressFieldConst, ShippoAddressFieldConst> shipFromMap) {
        this.shipFromMap = shipFromMap;
    }
}

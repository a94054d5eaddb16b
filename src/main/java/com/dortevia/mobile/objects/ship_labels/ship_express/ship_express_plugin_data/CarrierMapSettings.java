/*
 * Holds the ordered carrier mapping rows read from the JSON key "carrierMapRowList";
 * CarrierMapItem.findCarrierMapping searches them front to back and takes the first match.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarrierMapSettings {

    @SerializedName("carrierMapRowList")
    private List<CarrierMapItem> carrierMapItemList;

    public List<CarrierMapItem> getCarrierMapItemList() {
        return carrierMapItemList;
    }

    public void setCarrierMapItemList(List<CarrierMapItem> carrierMapItemList) {
        this.carrierMapItemList = carrierMapItemList;
    }
}

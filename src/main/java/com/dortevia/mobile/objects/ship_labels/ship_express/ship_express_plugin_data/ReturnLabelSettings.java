/*
 * Holds return-label options: whether to add the return cost, plus a carrier and a service level
 * chosen from the shipping constants.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst;
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ServiceLevelConst;
import com.google.gson.annotations.SerializedName;

public class ReturnLabelSettings {

    /**
     * Defaults to false when the key is absent.
     */
    private boolean addReturnCost;
    /**
     * The JSON keys carrierEnum and carrierServiceEnum differ from the field names; with Gson's
     * default enum handling, a string matching no constant is read as null.
     */
    @SerializedName("carrierEnum")
    private CarrierConst carrierConst;
    @SerializedName("carrierServiceEnum")
    private ServiceLevelConst carrierServiceConst;

    public CarrierConst getCarrierConst() {
        return carrierConst;
    }

    public void setCarrierConst(CarrierConst carrierConst) {
        this.carrierConst = carrierConst;
    }

    public ServiceLevelConst getCarrierServiceConst() {
        return carrierServiceConst;
    }

    public void setCarrierServiceConst(ServiceLevelConst carrierServiceConst) {
        this.carrierServiceConst = carrierServiceConst;
    }

    public boolean isAddReturnCost() {
        return addReturnCost;
    }

    public void setAddReturnCost(boolean addReturnCost) {
        this.addReturnCost = addReturnCost;
    }
}

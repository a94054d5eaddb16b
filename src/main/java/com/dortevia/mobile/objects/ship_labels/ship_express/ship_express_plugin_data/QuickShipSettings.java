/*
 * Holds two quick-ship flags parsed from the settings JSON.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

public class QuickShipSettings {

    /**
     * Package-private fields keep the is prefix, so Gson expects the JSON keys isCheapestRate and
     * isShipmentCarrierService; both default to false.
     */
    boolean isCheapestRate;
    boolean isShipmentCarrierService;

    public boolean isCheapestRate() {
        return isCheapestRate;
    }

    public void setCheapestRate(boolean cheapestRate) {
        isCheapestRate = cheapestRate;
    }

    public boolean isShipmentCarrierService() {
        return isShipmentCarrierService;
    }

    public void setShipmentCarrierService(boolean shipmentCarrierService) {
        isShipmentCarrierService = shipmentCarrierService;
    }
}

/*
 * Holds two independent carrier service flags, both false until set or parsed; nothing in the
 * class stops both from being true at once.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

public class BatchShippingSettings {

    private boolean useShipmentCarrierService;
    private boolean useCheapestCarrierService;

    public boolean isUseShipmentCarrierService() {
        return useShipmentCarrierService;
    }

    public void setUseShipmentCarrierService(boolean useShipmentCarrierService) {
        this.useShipmentCarrierService = useShipmentCarrierService;
    }

    public boolean isUseCheapestCarrierService() {
        return useCheapestCarrierService;
    }

    public void setUseCheapestCarrierService(boolean useCheapestCarrierService) {
        this.useCheapestCarrierService = useCheapestCarrierService;
    }
}

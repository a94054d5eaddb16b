/*
 * Describes one carrier and service pair by id, name and token, as read from JSON.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

public class ShippoCarrierService {
    /**
     * Boxed Integer ids stay null when absent in JSON, so unboxing one without a check throws
     * NullPointerException.
     */
    private Integer carrierId;
    private String carrierName;
    /**
     * Carrier and service tokens are plain strings kept apart from the numeric ids and display
     * names; each is null when missing.
     */
    private String carrierToken;
    private Integer serviceId;
    private String serviceName;
    private String serviceToken;

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(Integer carrierEnum) {
        this.carrierId = carrierEnum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierToken() {
        return carrierToken;
    }

    public void setCarrierToken(String carrierToken) {
        this.carrierToken = carrierToken;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }
}

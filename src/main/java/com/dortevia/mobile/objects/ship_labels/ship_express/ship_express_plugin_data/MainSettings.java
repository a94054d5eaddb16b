/*
 * Collects the plugin's settings groups, one object per area: customer, product, ship-from,
 * address mapping, carrier mapping, miscellaneous, shipment extras and international.
 * CarrierMapItem.findCarrierMapping reaches the carrier rows through getCarrierMapSettings on this
 * object. No group is created by default, so a group missing from the parsed JSON yields null from
 * its getter and a chained call on it throws NullPointerException.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.google.gson.annotations.SerializedName;

public class MainSettings {

    private CustomerSettings customerSettings;
    private ProductSettings productSettings;
    private ShipFromSettings shipFromSettings;
    private AddressMapSettings addressMapSettings;
    private CarrierMapSettings carrierMapSettings;
    /**
     * Bound to the JSON key "miscellaneousSettings" while the field and accessors use the shorter
     * name.
     */
    @SerializedName("miscellaneousSettings")
    private MiscSettings miscSettings;
    private ShipmentExtrasSettings shipmentExtrasSettings;
    private InternationalSettings internationalSettings;

    public CustomerSettings getCustomerSettings() {
        return customerSettings;
    }

    public void setCustomerSettings(CustomerSettings customerSettings) {
        this.customerSettings = customerSettings;
    }

    public AddressMapSettings getAddressMapSettings() {
        return addressMapSettings;
    }

    public void setAddressMapSettings(AddressMapSettings addressMapSettings) {
        this.addressMapSettings = addressMapSettings;
    }

    public ProductSettings getProductSettings() {
        return productSettings;
    }

    public void setProductSettings(ProductSettings productSettings) {
        this.productSettings = productSettings;
    }

    public ShipFromSettings getShipFromSettings() {
        return shipFromSettings;
    }

    public void setShipFromSettings(ShipFromSettings shipFromSettings) {
        this.shipFromSettings = shipFromSettings;
    }

    /**
     * Read by CarrierMapItem.findCarrierMapping, which chains straight into the row list without a
     * null check, so this group must be present in the settings.
     */
    public CarrierMapSettings getCarrierMapSettings() {
        return carrierMapSettings;
    }

    public void setCarrierMapSettings(CarrierMapSettings carrierMapSettings) {
        this.carrierMapSettings = carrierMapSettings;
    }

    public MiscSettings getMiscSettings() {
        return miscSettings;
    }

    public void setMiscSettings(MiscSettings miscSettings) {
        this.miscSettings = miscSettings;
    }

    public ShipmentExtrasSettings getShipmentExtrasSettings() {
        return shipmentExtrasSettings;
    }

    public void setShipmentExtrasSettings(ShipmentExtrasSettings shipmentExtrasSettings) {
        this.shipmentExtrasSettings = shipmentExtrasSettings;
    }

    public InternationalSettings getInternationalSettings() {
        return internationalSettings;
    }

    public void setInternationalSettings(InternationalSettings internationalSettings) {
        this.internationalSettings = internationalSettings;
    }

}

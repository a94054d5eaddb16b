/*
 * Maps the fields of a ship-from address to ShippoAddress getters and setters, keyed by title and
 * id. Unlike AddressFieldConst, country, state and their names are each written straight to their
 * own property, so setting one never updates its partner field. Values are read as Object and
 * written as text through setField.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;

import java.util.function.BiConsumer;
import java.util.function.Function;

public enum ShipFromAddressFieldConst {
    ADDRESS_NAME("Address Name", 0, ShippoAddress::getAddressName, ShippoAddress::setAddressName),
    NAME("Name", 1, ShippoAddress::getName, ShippoAddress::setName),
    COMPANY("Company", 2, ShippoAddress::getCompany, ShippoAddress::setCompany),
    STREET_LINE_1("Street Line 1", 4, ShippoAddress::getStreet1, ShippoAddress::setStreet1),
    STREET_LINE_2("Street Line 2", 5, ShippoAddress::getStreet2, ShippoAddress::setStreet2),
    STREET_LINE_3("Street Line 3", 6, ShippoAddress::getStreet3, ShippoAddress::setStreet3),
    ZIP("Zip Code", 9, ShippoAddress::getZip, ShippoAddress::setZip),
    COUNTRY("Country Code", 10, ShippoAddress::getCountry, ShippoAddress::setCountry),
    STATE("State Code", 11, ShippoAddress::getState, ShippoAddress::setState),
    CITY("City", 12, ShippoAddress::getCity, ShippoAddress::setCity),
    COUNTRY_NAME("Country Name", 14, ShippoAddress::getCountryName, ShippoAddress::setCountryName),
    STATE_NAME("State Name", 15, ShippoAddress::getStateName, ShippoAddress::setStateName);

    private final String title;
    private final int id;

    private final Function<ShippoAddress, Object> getField;
    private final BiConsumer<ShippoAddress, String> setField;

    ShipFromAddressFieldConst(String title, int id, Function<ShippoAddress, Object> getField, BiConsumer<ShippoAddress, String> setField) {
        this.title = title;
        this.id = id;
        this.getField = getField;
        this.setField = setField;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public Object getField(ShippoAddress shippoAddress) {
        return getField.apply(shippoAddress);
    }

    /**
     * Null reaches the setter unchanged; anything else is passed as its toString text.
     */
    public void setField(ShippoAddress shippoAddress, Object value) {
        if (value == null)
            setField.accept(shippoAddress, null);
        else
            setField.accept(shippoAddress, value.toString());
    }
}

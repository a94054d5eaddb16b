package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;

import java.util.function.BiConsumer;
import java.util.function.Function;

public enum ShippoAddressFieldConst {
    NAME("Name", 0, "name", ShippoAddress::getName, (address, s) -> address.setName(s), true),
    COMPANY("Company", 1, "company", ShippoAddress::getCompany, ShippoAddress::setCompany),
    STREET_LINE_1("Street Line 1", 2, "street1", ShippoAddress::getStreet1, ShippoAddress::setStreet1, true),
    STREET_LINE_2("Street Line 2", 3, "street2", ShippoAddress::getStreet2, ShippoAddress::setStreet2),
    STREET_LINE_3("Street Line 3", 4, "street3", ShippoAddress::getStreet3, ShippoAddress::setStreet3),
    CITY("City", 5, "city", ShippoAddress::getCity, ShippoAddress::setCity, true),
    ZIP("Zip", 6, "zip", ShippoAddress::getZip, ShippoAddress::setZip, true),
    STATE("State Code", 7, "state", ShippoAddress::getState, ShippoAddress::setState, true),
    COUNTRY("Country Code", 8, "country", ShippoAddress::getCountry, ShippoAddress::setCountry, true),
    PHONE("Phone", 9, "phone", ShippoAddress::getPhone, ShippoAddress::setPhone),
    EMAIL("Email", 10, "email", ShippoAddress::getEmail, ShippoAddress::setEmail),
    /**
     * UNIT always reads as null; no getter of ShippoAddress backs it.
     */
    UNIT("Unit", 11, "unit", address -> null, null),
    /**
     * Only the text "true", ignoring case, stores true; null or any other text stores false.
     */
    IS_RESIDENTIAL("Is Residential", 12, "is_residential", ShippoAddress::isResidential, (address, s) -> address.setResidential(Boolean.parseBoolean(s)));

    private final int id;

    private final String title;

    private final String mapKey;

    private final Function<ShippoAddress, Object> getField;
    private final BiConsumer<ShippoAddress, String> setField;
    private final boolean isRequired;

    /**
     * The five-argument form leaves the field optional, so COMPANY, STREET_LINE_2, PHONE and the
     * others built this way report isRequired as false.
     */
    ShippoAddressFieldConst(String title, int id, String mapKey, Function<ShippoAddress, Object> getField, BiConsumer<ShippoAddress, String> setField) {
        this(title, id, mapKey, getField, setField, false);
    }

    ShippoAddressFieldConst(String title, int id, String mapKey, Function<ShippoAddress, Object> getField, BiConsumer<ShippoAddress, String> setField, boolean isRequired) {
        this.id = id;
        this.title = title;
        this.mapKey = mapKey;
        this.getField = getField;
        this.setField = setField;
        this.isRequired = isRequired;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getMapKey() {
        return mapKey;
    }

    public Object getField(ShippoAddress shippoAddress) {
        return getField.apply(shippoAddress);
    }

    /**
     * Non-null values are turned into text with toString before the setter runs, so a Boolean read
     * by getField can be written back as "true" or "false".
     */
    public void setField(ShippoAddress shippoAddress, Object value) {
        if (value == null)
            setField.accept(shippoAddress, null);
        else
            setField.accept(shippoAddress, value.toString());
    }

    public boolean isRequired() {
        return isRequired;
    }
}

/*
 * Maps each address column of a label to a getter and setter on ShippoAddress, so code can read or
 * write an address field by picking a constant instead of calling a named method. Values leave
 * through getField as a plain Object. They come in through setField, which turns any non-null
 * value into its string before the stored setter runs. Country and state writes go through static
 * helpers in this enum that can touch more than one address field.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

import com.dortevia.mobile.objects.setup.CountryConst;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.util.Util;

import java.util.function.BiConsumer;
import java.util.function.Function;

public enum AddressFieldConst {

    /**
     * Bill to Name and Ship to Name both read and write the same name property, so on one address
     * whichever is set last is what both report.
     */
    BILL_TO_NAME("Bill to Name", 0, ShippoAddress::getName, ShippoAddress::setName),
    SHIP_TO_NAME("Ship to Name", 1, ShippoAddress::getName, ShippoAddress::setName),
    CUSTOMER("Customer", 2, ShippoAddress::getCustomer, ShippoAddress::setCustomer),
    SALES_ORDER_CONTACT("Sales Order Contact", 3, ShippoAddress::getSoContact, ShippoAddress::setSoContact),
    STREET_LINE_1("Street Line 1", 4, ShippoAddress::getStreet1, ShippoAddress::setStreet1),
    STREET_LINE_2("Street Line 2", 5, ShippoAddress::getStreet2, ShippoAddress::setStreet2),
    STREET_LINE_3("Street Line 3", 6, ShippoAddress::getStreet3, ShippoAddress::setStreet3),
    SALES_ORDER_EMAIL("Sales Order Email", 7, ShippoAddress::getEmail, ShippoAddress::setEmail),
    SALES_ORDER_DETAILS_PHONE_NUMBER("Sales Order Details Phone Number", 8, ShippoAddress::getPhone, ShippoAddress::setPhone),
    ZIP("Zip Code", 9, ShippoAddress::getZip, ShippoAddress::setZip),
    COUNTRY("Country Code", 10, ShippoAddress::getCountry, AddressFieldConst::setCountryCode),
    STATE("State Code", 11, ShippoAddress::getState, AddressFieldConst::setStateCode),
    CITY("City", 12, ShippoAddress::getCity, ShippoAddress::setCity),
    /**
     * Only the text "true", in any letter case, stores true; null or any other text stores false,
     * while a true read by getField comes back as "true" through setField.
     */
    IS_RESIDENTIAL("Is Residential", 13, ShippoAddress::isResidential, (address, s) -> address.setResidential(Boolean.parseBoolean(s))),
    COUNTRY_NAME("Country Name", 14, ShippoAddress::getCountryName, AddressFieldConst::setCountryName),
    STATE_NAME("State Name", 15, ShippoAddress::getStateName, AddressFieldConst::setStateName);

    private final String title;

    private final int id;

    private final Function<ShippoAddress, Object> getField;

    private final BiConsumer<ShippoAddress, String> setField;

    AddressFieldConst(String title, int id, Function<ShippoAddress, Object> getField, BiConsumer<ShippoAddress, String> setField) {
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

    /**
     * Null is handed to the setter as null, not as the text "null"; any other value arrives as its
     * toString, so an Integer 5 arrives as "5".
     */
    public void setField(ShippoAddress shippoAddress, Object value) {
        if (value == null)
            setField.accept(shippoAddress, null);
        else
            setField.accept(shippoAddress, value.toString());
    }

    public Object getField(ShippoAddress shippoAddress) {
        return getField.apply(shippoAddress);
    }

    /**
     * Stores the code, then fills the country-name field as well: an empty code, by Util.isEmpty,
     * gives "", otherwise the value comes from the CountryConst entry looked up by that code.
     */
    public static void setCountryCode(ShippoAddress shippoAddress, String code) {
        shippoAddress.setCountry(code);
        shippoAddress.setCountryName(Util.isEmpty(code) ? "" : CountryConst.getConstantByCode(code).getCode());
    }

    /**
     * Stores the name, then sets the country code to "" for an empty name, or to the code of the
     * CountryConst entry matched by that name.
     */
    public static void setCountryName(ShippoAddress shippoAddress, String name) {
        shippoAddress.setCountryName(name);
        shippoAddress.setCountry(Util.isEmpty(name) ? "" : CountryConst.getConstant(name).getCode());
    }

    public static void setStateCode(ShippoAddress shippoAddress, String code) {
        if (code == null)
            shippoAddress.setStateName("");
        else
            shippoAddress.setState(code);
    }

    /**
     * Null is stored as "", so this path never leaves the state name null.
     */
    public static void setStateName(ShippoAddress shippoAddress, String name) {
        if (name == null)
            shippoAddress.setStateName("");
        else
            shippoAddress.setStateName(name);
    }
}

/*
 * Holds an order's address as plain strings, each read from its first key or an alternate such as
 * "street" or "postalCode", plus a residential flag. Country and State objects are kept in
 * transient fields, set only through their setters and independent of the country and state
 * strings. isEmpty and toStringDisplay share the private isBlank and appendLine helpers, so
 * whitespace-only fields count as absent in both. equals and hashCode instead compare the raw
 * strings.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The address printed on an order: a sales order's BillTo/Ship, a purchase order's remit-to/ship-to.
 * FBI names first; the REST names (see FbRestApiGsonParser.getOrderAddressSerialize) are read too.
 */
public class OrderAddress extends FishbowlObject {

	@SerializedName(value = "Name", alternate = "name")
	private String name;

	/**
	 * Read from "AddressField", "Address" or "street", but written only as "AddressField".
	 */
	@SerializedName(value = "AddressField", alternate = {"Address", "street"})
	private String address;

	@SerializedName(value = "City", alternate = "city")
	private String city;

	@SerializedName(value = "State", alternate = "state")
	private String state;

	/**
	 * Read from "Zip" or "postalCode", written as "Zip".
	 */
	@SerializedName(value = "Zip", alternate = "postalCode")
	private String zip;

	@SerializedName(value = "Country", alternate = "country")
	private String country;

	/**
	 * A boolean, so it is false when neither key is present.
	 */
	@SerializedName(value = "Residential", alternate = "residential")
	private boolean residential;

	/**
	 * Transient, so Gson's default exclusion skips both object fields. equals and hashCode also
	 * leave them out, and nothing here keeps them in step with the country and state strings.
	 */
	private transient Country countryObject;

	private transient State stateObject;

	public OrderAddress() {
		setJsonObjectName("Address");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public boolean isResidential() {
		return residential;
	}

	public void setResidential(boolean residential) {
		this.residential = residential;
	}

	public Country getCountryObject() {
		return countryObject;
	}

	public void setCountryObject(Country countryObject) {
		this.countryObject = countryObject;
	}

	public State getStateObject() {
		return stateObject;
	}

	public void setStateObject(State stateObject) {
		this.stateObject = stateObject;
	}

	/**
	 * Ignores residential and the two transient objects. A field counts as blank when it is null
	 * or only whitespace, so an address whose fields are all "  " is empty.
	 */
	public boolean isEmpty() {
		return isBlank(name) && isBlank(address) && isBlank(city) && isBlank(state) && isBlank(zip) && isBlank(country);
	}

	/**
	 * The address as lines for display: the name (when asked for), the street, "city, state zip" and the country.
	 */
	public String toStringDisplay(boolean includeName) {
		StringBuilder sb = new StringBuilder();
		if (includeName) {
			appendLine(sb, name);
		}
		appendLine(sb, address);
		// With city C, state S and zip Z the line is "C, S Z". With the state blank it is "C Z",
		// and with only the zip it is just "Z".
		StringBuilder cityLine = new StringBuilder();
		if (!isBlank(city)) {
			cityLine.append(city);
		}
		if (!isBlank(state)) {
			cityLine.append(cityLine.length() > 0 ? ", " : "").append(state);
		}
		if (!isBlank(zip)) {
			cityLine.append(cityLine.length() > 0 ? " " : "").append(zip);
		}
		// When city, state and zip are all blank, the line is empty and appendLine drops it.
		appendLine(sb, cityLine.toString());
		appendLine(sb, country);
		return sb.toString();
	}

	private static void appendLine(StringBuilder sb, String line) {
		// Blank lines are dropped, and "\n" goes only between kept lines, so the result never
		// starts or ends with a newline. Kept lines are not trimmed.
		if (isBlank(line)) {
			return;
		}
		if (sb.length() > 0) {
			sb.append("\n");
		}
		sb.append(line);
	}

	private static boolean isBlank(String value) {
		// trim() strips every leading and trailing character up to U+0020, so tabs and newlines
		// count as blank too.
		return value == null || value.trim().isEmpty();
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		return getJson();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		OrderAddress that = (OrderAddress) o;
		// Compares the seven serialized fields but not the transient objects. Here "" and null
		// differ, although isEmpty treats both as blank.
		return residential == that.residential && Objects.equals(name, that.name) && Objects.equals(address, that.address)
				&& Objects.equals(city, that.city) && Objects.equals(state, that.state) && Objects.equals(zip, that.zip)
				&& Objects.equals(country, that.country);
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares.
		return Objects.hash(name, address, city, state, zip, country, residential);
	}
}

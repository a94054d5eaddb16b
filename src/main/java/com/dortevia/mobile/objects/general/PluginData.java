/*
 * Carries one name/value string pair, read from either capitalized or lowercase JSON keys. It
 * compares and hashes on both strings, and toString returns the Gson JSON form.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One name/value pair of a plugin's data (GetPluginDataRs).
 */
public class PluginData extends FishbowlObject {

	@SerializedName(value = "Name", alternate = "name")
	private String name;

	@SerializedName(value = "Value", alternate = "value")
	private String value;

	public PluginData() {
		setJsonObjectName("PluginData");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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
		PluginData that = (PluginData) o;
		// There is no id field, so two entries are equal whenever both strings match, with nulls
		// matching nulls.
		return Objects.equals(name, that.name) && Objects.equals(value, that.value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, value);
	}
}

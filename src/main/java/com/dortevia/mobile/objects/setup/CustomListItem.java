/*
 * One choice of a list custom field, read from either capitalized or lower-case JSON names, and
 * compared by all three of its fields.
 */
package com.dortevia.mobile.objects.setup;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One choice of a list (drop-down / radio group) custom field.
 */
public class CustomListItem extends FishbowlObject {

	/**
	 * "ID" and "id" both set this; an absent id stays 0.
	 */
	@SerializedName(value = "ID", alternate = "id")
	private int id;

	@SerializedName(value = "Name", alternate = "name")
	private String name;

	@SerializedName(value = "Description", alternate = "description")
	private String description;

	public CustomListItem() {
		setJsonObjectName("CustomListItem");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
		CustomListItem that = (CustomListItem) o;
		// Equality and the hash both use id, name and description, so two items with the same id
		// and a different description differ.
		return id == that.id && Objects.equals(name, that.name) && Objects.equals(description, that.description);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name, description);
	}
}

/*
 * Models a location group that Gson fills from JSON under either its long keys or the short id and
 * name keys, and that turns itself back into JSON through GsonParser. Both constructors tag it
 * with the JSON object name LocationGroup. toString yields the same JSON text, and a spinner shows
 * the group by its name.
 */
package com.dortevia.mobile.objects.setup;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LocationGroup extends FishbowlObject implements SpinnerItem {

	@SerializedName(value = "LocationGroupID", alternate = "id")
	private int id;

	@SerializedName(value = "LocationGroupName", alternate = "name")
	private String name;

	@SerializedName("UsersDefaultLG")
	private boolean usersDefault;

	@SerializedName("DefaultQBClassID")
	private int defaultQbClassId;

	public LocationGroup() {
		// Every constructor sets the object name, so an instance built either way carries it.
		setJsonObjectName("LocationGroup");
	}

	public LocationGroup(String name) {
		this.name = name;
		setJsonObjectName("LocationGroup");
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

	public boolean isUsersDefault() {
		return usersDefault;
	}

	public void setUsersDefault(boolean usersDefault) {
		this.usersDefault = usersDefault;
	}

	public int getDefaultQbClassId() {
		return defaultQbClassId;
	}

	public void setDefaultQbClassId(int defaultQbClassId) {
		this.defaultQbClassId = defaultQbClassId;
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
		LocationGroup that = (LocationGroup) o;
		// Two groups are equal when both id and name match; the default flag and the class id are
		// not compared.
		return id == that.id &&
				Objects.equals(name, that.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name, usersDefault, defaultQbClassId);
	}

	@Override
	public String getSpinnerItemName() {
		return name;
	}
}

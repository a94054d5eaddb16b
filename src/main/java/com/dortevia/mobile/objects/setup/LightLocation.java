/*
 * A location row as the location search returns it, read from the query's column names or from
 * short names. Boxed setters store null as 0. getColumn1 to getColumn3 give the name, the tag
 * number and the group name for a three-column list. Two locations are equal when their id and
 * name match, whatever their other fields hold.
 */
package com.dortevia.mobile.objects.setup;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A location as the location search query returns it (see LightLocationHeader).
 */
public class LightLocation extends FishbowlObject {

	/**
	 * "LocationID" or "id"; each field below likewise takes the query column name or the short
	 * name.
	 */
	@SerializedName(value = "LocationID", alternate = "id")
	private int id;

	@SerializedName(value = "LocationName", alternate = "name")
	private String name;

	@SerializedName(value = "Description", alternate = "description")
	private String description;

	@SerializedName(value = "Active", alternate = "active")
	private boolean active;

	@SerializedName(value = "LocationGroupID", alternate = "groupId")
	private int groupId;

	@SerializedName(value = "LocationGroupName", alternate = "groupName")
	private String groupName;

	@SerializedName(value = "TagNumber", alternate = "tagNum")
	private long tagNum;

	public LightLocation() {
		setJsonObjectName("LightLocation");
	}

	public int getId() {
		return id;
	}

	/**
	 * Null is stored as 0; the group id and tag number setters do the same.
	 */
	public void setId(Integer id) {
		this.id = id == null ? 0 : id;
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

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId == null ? 0 : groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public long getTagNum() {
		return tagNum;
	}

	public void setTagNum(Long tagNum) {
		this.tagNum = tagNum == null ? 0 : tagNum;
	}

	@Override
	public Column getColumn1(Context context) {
		return new Column(context, R.string.sort_name, getName(), false);
	}

	@Override
	public Column getColumn2(Context context) {
		// The tag number is shown as its decimal string, so an unset number shows as "0".
		return new Column(context, R.string.col_number, String.valueOf(getTagNum()), true);
	}

	@Override
	public Column getColumn3(Context context) {
		return new Column(context, R.string.col_location_group, getGroupName(), false);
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
		LightLocation that = (LightLocation) o;
		// Description, active flag, group and tag number are not part of equality or the hash.
		return id == that.id && Objects.equals(name, that.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}
}

/*
 * A FOB point row, plus a static cache of all of them that lists the names of the active ones.
 * setFobPointList replaces the cache; getActiveFobPointNameList reads it in order. Equality covers
 * all three fields.
 */
package com.dortevia.mobile.objects.setup;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fishbowl FOB point (table fobpoint), cached by SystemRepository.cacheFobPoint.
 */
public class FobPoint extends FishbowlObject {

	/**
	 * Shared by every caller and never null: a null set is replaced by an empty list.
	 */
	private static List<FobPoint> fobPointList = new ArrayList<>();

	@SerializedName("id")
	private long id;

	@SerializedName("activeFlag")
	private boolean activeFlag;

	@SerializedName("name")
	private String name;

	public FobPoint() {
		setJsonObjectName("FobPoint");
	}

	public static List<FobPoint> getFobPointList() {
		return fobPointList;
	}

	public static void setFobPointList(List<FobPoint> fobPointList) {
		// Keeps the caller's list itself, so later changes to that list show in the cache.
		FobPoint.fobPointList = fobPointList == null ? new ArrayList<>() : fobPointList;
	}

	public static List<String> getActiveFobPointNameList() {
		List<String> nameList = new ArrayList<>();
		// Names keep the list's order, and inactive points are left out; with an empty cache the
		// result is empty.
		for (FobPoint fobPoint : fobPointList) {
			if (fobPoint.isActiveFlag()) {
				nameList.add(fobPoint.getName());
			}
		}
		return nameList;
	}

	public long getId() {
		return id;
	}

	public void setId(Long id) {
		// A null id is stored as 0.
		this.id = id == null ? 0 : id;
	}

	public boolean isActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(boolean activeFlag) {
		this.activeFlag = activeFlag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
		FobPoint fobPoint = (FobPoint) o;
		return id == fobPoint.id && activeFlag == fobPoint.activeFlag && Objects.equals(name, fobPoint.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, activeFlag, name);
	}
}

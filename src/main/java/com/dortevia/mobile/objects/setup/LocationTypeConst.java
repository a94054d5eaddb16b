/*
 * Enumerates location types, each with a numeric id spaced in tens and a display name, and looks
 * them up by id or by exact name. Two public helpers build alphabetically sorted arrays that leave
 * out ALL, and one of them also leaves out IN_TRANSIT. Both go through a shared private filter and
 * a name comparator.
 */
package com.dortevia.mobile.objects.setup;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum LocationTypeConst implements SpinnerItem {
	ALL(0, "All"),
	STOCK(10, "Stock"),
	SHIPPING(20, "Shipping"),
	RECEIVING(30, "Receiving"),
	VENDOR(40, "Vendor"),
	INSPECTION(50, "Inspection"),
	LOCKED(60, "Locked"),
	STORE_FRONT(70, "Store Front"),
	MANUFACTURING(80, "Manufacturing"),
	PICKING(90, "Picking"),
	IN_TRANSIT(100, "In Transit"),
	CONSIGNMENT(110, "Consignment");

	private final int id;
	private final String name;

	LocationTypeConst(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Scans every constant in turn; an id that no constant has gives an empty string rather than
	 * null.
	 */
	public static String getConstantName(int id) {
		for (LocationTypeConst locationType : values()) {
			if (locationType.getId() == id) {
				return locationType.getName();
			}
		}
		return "";
	}

	/**
	 * The match is exact and case-sensitive; a null name throws NullPointerException, and an
	 * unknown name gives null.
	 */
	public static LocationTypeConst getConstant(String name) {
		for (LocationTypeConst locationType : values()) {
			if (name.equals(locationType.getName())) {
				return locationType;
			}
		}
		return null;
	}

	public static LocationTypeConst[] getListValues() {
		return getValues(true);
	}

	public static LocationTypeConst[] getValues() {
		return getValues(false);
	}

	private static LocationTypeConst[] getValues(boolean onlyListValues) {
		List<LocationTypeConst> values = new ArrayList<>();
		for (LocationTypeConst value : LocationTypeConst.values()) {
			if (value != ALL) {
				//Exclude "In Transit" from list values.
				if (!onlyListValues || onlyListValues && value != IN_TRANSIT) {
					values.add(value);
				}
			}
		}
		// Sorting by display name puts Consignment first and Vendor last, so the array order
		// differs from declaration order.
		Collections.sort(values, new LocationTypeComparator());
		return values.toArray(new LocationTypeConst[values.size()]);
	}

	@Override
	public String getSpinnerItemName() {
		return name;
	}

	private static class LocationTypeComparator implements Comparator<LocationTypeConst>, Serializable {
		@Override
		public int compare(LocationTypeConst v1, LocationTypeConst v2) {
			return v1.getName().compareTo(v2.getName());
		}
	}
}

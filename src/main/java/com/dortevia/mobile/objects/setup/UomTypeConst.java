/*
 * Enumerates six unit-of-measure kinds, each pairing a numeric id with a display name.
 */
package com.dortevia.mobile.objects.setup;

/**
 * Fishbowl UOM types (the "Type" of a UOM).
 */
public enum UomTypeConst {
	COUNT(1, "Count"),
	WEIGHT(2, "Weight"),
	LENGTH(3, "Length"),
	AREA(4, "Area"),
	VOLUME(5, "Volume"),
	TIME(6, "Time");

	/**
	 * Ids run from 1 to 6 in declaration order, so each id equals ordinal() + 1.
	 */
	private final int id;
	private final String name;

	UomTypeConst(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}

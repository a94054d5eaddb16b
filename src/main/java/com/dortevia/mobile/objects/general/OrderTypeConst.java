/*
 * Defines order types, each with a numeric id, a short name, a long name and a one-letter code,
 * plus static lookups by id, name or code. Each lookup scans values() in declaration order and
 * returns NONE when nothing matches, so it never returns null.
 */
package com.dortevia.mobile.objects.general;

public enum OrderTypeConst {
	ALL(0, "All", "", ""),
	NONE(1, "None","None","N"),
	PO(10, "PO", "Purchase Order", "P"),
	SO(20, "SO", "Sales Order", "S"),
	WO(30, "WO", "Work Order", "W"),
	TO(40, "TO", "Transfer Order", "T");

	private int id;
	private String name;
	private String longName;
	private String shortName;

	OrderTypeConst(int id, String name, String longName, String shortName) {
		this.id = id;
		this.name = name;
		this.longName = longName;
		this.shortName = shortName;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLongName() {
		return longName;
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * For example, 20 returns SO, while 5 matches no id and returns NONE.
	 */
	public static OrderTypeConst getConst(int id) {
		for (OrderTypeConst otc : OrderTypeConst.values()) {
			if (otc.getId() == id) {
				return otc;
			}
		}
		return OrderTypeConst.NONE;
	}

	public static OrderTypeConst getConst(String name) {
		for (OrderTypeConst otc : OrderTypeConst.values()) {
			if (otc.getName().equalsIgnoreCase(name)) {
				return otc;
			}
		}
		return OrderTypeConst.NONE;
	}

	/**
	 * An empty string matches ALL, whose code is empty and which is checked first; an unknown code
	 * such as X gives NONE.
	 */
	public static OrderTypeConst getConstShort(String shortName) {
		for (OrderTypeConst otc : OrderTypeConst.values()) {
			if (otc.getShortName().equalsIgnoreCase(shortName)) {
				return otc;
			}
		}
		return OrderTypeConst.NONE;
	}

	/**
	 * These overload equals rather than override it, so equals(Object) still compares by identity.
	 */
	public boolean equals(int id) { return this.getId() == id; }

	public boolean equals(String name) {
		return this.getName().equalsIgnoreCase(name);
	}

}

/*
 * Lists fixed units of measure, each with an id, a name and a short code. A unit can be found by
 * id or by code and turned into an active Uom object, and spinners show the code, such as lbs for
 * POUND.
 */
package com.dortevia.mobile.objects.setup;

import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.ui.adapter.SpinnerItem;

public enum UomConst implements SpinnerItem{
	EACH(1, "Each", "ea"),
	FOOT(2, "Foot", "ft"),
	POUND(3, "Pound", "lbs"),
	KILOGRAM(8, "Kilogram", "kg"),
	METER(9, "Meter", "m"),
	CENTIMETER(12, "Centimeter", "cm"),
	/**
	 * The constants are not in id order, so lookups scan by value rather than by position.
	 */
	INCH(7, "Inch", "in"),
	HOUR(4, "Hour", "hr");

	private final int id;
	private final String name;
	private final String code;

	UomConst(int id, String name, String code) {
		this.id = id;
		this.name = name;
		this.code =code;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public static UomConst getConst(int id) {
		for (UomConst c : values()) {
			if (c.getId() == id) {
				return c;
			}
		}
		return null;
	}

	/**
	 * A null or unknown code matches nothing and gives null.
	 */
	public static UomConst getConst(String code) {
		for (UomConst c : values()) {
			if (c.getCode().equals(code)) {
				return c;
			}
		}
		return null;
	}

	public static Uom getUom(UomConst uomConst) {
		Uom uom = new Uom();
		uom.setActive(true);
		uom.setId(uomConst.getId());
		uom.setCode(uomConst.getCode());
		uom.setName(uomConst.getName());
		return uom;
	}

	@Override
	public String getSpinnerItemName() {
		return code;
	}
}

package com.dortevia.mobile.objects.setup;

/**
 * The record types that carry custom fields; the type name is what CustomFieldsGetRq asks for
 * (Fishbowl's table reference names).
 */
public enum CustomFieldTypeConst {
	PART("Part"),
	PRODUCT("Product"),
	PO("PO"),
	PO_ITEM("POItem"),
	SO("SO"),
	SO_ITEM("SOItem");

	private final String type;

	CustomFieldTypeConst(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public static CustomFieldTypeConst getConstant(String type) {
		for (CustomFieldTypeConst typeConst : values()) {
			if (typeConst.getType().equalsIgnoreCase(type)) {
				return typeConst;
			}
		}
		return null;
	}
}

package com.dortevia.mobile.objects.scanner;

/**
 * The kinds of camera scanner the scanner component can show. The id is the value kept in the scanner type setting.
 */
public enum ScannerTypeConst {
	BARCODE(1),
	TEXT(2);

	private final int id;

	ScannerTypeConst(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static ScannerTypeConst getConst(int id) {
		for (ScannerTypeConst type : values()) {
			if (type.id == id) {
				return type;
			}
		}
		return BARCODE;
	}
}

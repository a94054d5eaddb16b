/*
 * Builds a two-column header, id then name, for deposit account rows.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class DepositAccountHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NAME);
		return row;
	}
}

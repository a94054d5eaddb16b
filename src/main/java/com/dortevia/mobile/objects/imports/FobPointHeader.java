/*
 * Names FOB point columns and builds a header row in the order id, active flag, name, so the flag
 * comes ahead of the name.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class FobPointHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_ACTIVE = "activeFlag";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_ACTIVE, COL_NAME);
		return row;
	}
}

/*
 * Names the columns of a BI report row and builds a header row from them, listing id, script id,
 * data, description, name and widget in that order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class BiReportHeader {
	public static final String COL_ID = "id";
	public static final String COL_BI_SCRIPT_ID = "biScriptId";
	public static final String COL_DATA = "data";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_NAME = "name";
	public static final String COL_PARAMS = "params";
	public static final String COL_WIDGET = "widget";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_BI_SCRIPT_ID, COL_DATA, COL_DESCRIPTION, COL_NAME, 
				COL_WIDGET);
		return row;
	}
}

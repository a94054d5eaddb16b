/*
 * Names a currency row's columns and builds its header. In the row, rate comes before code, which
 * reverses the declaration order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class CurrencyHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_CODE = "code";
	public static final String COL_RATE = "rate";
	public static final String COL_HOME_CURRENCY = "homeCurrency";
	

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NAME, COL_RATE, COL_CODE, COL_HOME_CURRENCY);
		return row;
	}
}

/*
 * Names a product row's five columns and builds its header in that order: id, number, description,
 * price and active flag.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class ProductHeader {
	public static final String COL_ID = "id";
	public static final String COL_NUM = "num";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_PRICE = "price";
	public static final String COL_ACTIVE = "activeFlag";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NUM, COL_DESCRIPTION, COL_PRICE, COL_ACTIVE);
		return row;
	}
}

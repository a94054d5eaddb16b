/*
 * Names the six columns of a carton row: its id, its weight and length unit ids, and its three
 * dimensions. It builds a header row from them in that order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class CartonHeader {
	public static final String CARTON_ID = "id";
	public static final String COL_WEIGHT_UOM_ID = "weightUomId";
	public static final String COL_LENGTH_UOM_ID = "lengthUomId";
	public static final String COL_LENGTH = "length";
	public static final String COL_WIDTH = "width";
	public static final String COL_HEIGHT = "height";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(CARTON_ID, COL_WEIGHT_UOM_ID, COL_LENGTH_UOM_ID, COL_LENGTH, COL_WIDTH, COL_HEIGHT);
		return row;
	}
}

/*
 * Names the columns of a carton type and builds its header row in declaration order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class CartonTypeHeader {
	public static final String COL_ID = "id";
	public static final String COL_DEFAULT = "defaultFlag";
	public static final String COL_DESCRIPTION = "description";
	/**
	 * The length column's key is the short form "len", not the "length" that CartonHeader uses.
	 */
	public static final String COL_LENGTH = "len";
	public static final String COL_WIDTH = "width";
	public static final String COL_HEIGHT = "height";
	public static final String COL_NAME = "name";
	public static final String COL_SIZE_UOM = "sizeUOM";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_DEFAULT, COL_DESCRIPTION, COL_LENGTH, COL_WIDTH, COL_HEIGHT, 
				COL_NAME, COL_SIZE_UOM);
		return row;
	}
}

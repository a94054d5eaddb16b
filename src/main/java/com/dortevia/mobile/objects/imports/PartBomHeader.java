/*
 * Names the columns of a part's bill-of-materials entry and builds the header in declaration
 * order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class PartBomHeader {
	/**
	 * The id column's key is "bomId", not the "id" used by headers such as ProductHeader.
	 */
	public static final String COL_ID = "bomId";
	public static final String COL_NUM = "num";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_QUANTITY = "quantity";
	/**
	 * The unit appears twice in the row, once as a code and once as an id.
	 */
	public static final String COL_UOM_CODE = "uomCode";
	public static final String COL_UOM_ID = "uomId";
	public static final String COL_ACTIVE_FLAG = "activeFlag";
	public static final String COL_TYPE_ID = "typeId";
	public static final String COL_DEFAULT_BOM = "defaultBom";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NUM, COL_DESCRIPTION, COL_QUANTITY, COL_UOM_CODE, COL_UOM_ID, 
				COL_ACTIVE_FLAG, COL_TYPE_ID, COL_DEFAULT_BOM);
		return row;
	}
}

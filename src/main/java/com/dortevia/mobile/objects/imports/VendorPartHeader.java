/*
 * Names the columns that link a vendor to a part, with cost, unit, lead time and minimum quantity,
 * and builds a StringRowData header from them.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class VendorPartHeader {
	public static final String COL_VENDOR_PART_ID = "vendorPartId";
	public static final String COL_PART_ID = "partId";
	public static final String COL_VENDOR_NAME = "vendorName";
	public static final String COL_VENDOR_PART_NUM = "vendorPartNumber";
	public static final String COL_LAST_COST = "lastCost";
	public static final String COL_UOM_ID = "uomId";
	public static final String COL_UOM_CODE = "uomCode";
	public static final String COL_UOM_NAME = "uomName";
	public static final String COL_LAST_DATE = "lastDate";
	public static final String COL_LEAD_TIME = "leadTime";
	public static final String COL_DEFAULT_FLAG = "defaultFlag";
	public static final String COL_MIN_QTY = "qtyMin";
	public static final String COL_UOM_INTEGRAL = "uomIntegral";
	public static final String COL_UOM_ACTIVE = "uomActive";

	public static StringRowData getRow() {
		// The header starts with the two ids, then vendor name and number, cost, the three unit
		// fields, last date, lead time and default flag. The minimum quantity ends it.
		StringRowData row = new StringRowData(COL_VENDOR_PART_ID, COL_PART_ID, COL_VENDOR_NAME, COL_VENDOR_PART_NUM, 
				COL_LAST_COST, COL_UOM_ID, COL_UOM_CODE, COL_UOM_NAME, COL_LAST_DATE, COL_LEAD_TIME, 
				COL_DEFAULT_FLAG, COL_MIN_QTY);
		return row;
	}
}

/*
 * Names the columns for a tracked quantity of a part and builds a header of part number, tracking
 * name, quantity, unit, track value and tag id, in that order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class PartTrackingLocationHeader {
	public static final String COL_PART_NUM = "partNum";
	public static final String COL_TRACKING_NAME = "trackingName";
	public static final String COL_TRACK_VALUE = "trackValue";
	public static final String COL_TAG_ID = "tagId";
	public static final String COL_QTY = "qty";
	public static final String COL_UOM_CODE = "uom";
	public static final String COL_TRACK_TYPE_ID = "trackTypeId";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_PART_NUM, COL_TRACKING_NAME, COL_QTY, COL_UOM_CODE, 
				COL_TRACK_VALUE, COL_TAG_ID);
		return row;
	}
}

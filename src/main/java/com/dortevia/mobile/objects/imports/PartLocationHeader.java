/*
 * Names the twelve columns of a part-at-location row, which joins location, part, quantity and
 * tracking fields, and builds its header in declaration order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class PartLocationHeader {
	public static final String COL_LOCATION_ID = "locationId";
	public static final String COL_LOCATION_NAME = "location";
	public static final String COL_PART_NUM = "partNum";
	public static final String COL_PART_DESCRIPTION = "description";
	public static final String COL_QTY = "qty";
	/**
	 * This unit key is "UOM" in upper case, while the other keys here are camel case.
	 */
	public static final String COL_UOM_CODE = "UOM";
	/**
	 * The tracking columns (the has-tracking flag, the track value and the tag id) sit between the
	 * unit and the serial and BOM flags.
	 */
	public static final String COL_HAS_TRACKING = "hasTracking";
	public static final String COL_TRACK_VALUE = "trackValue";
	public static final String COL_TAG_ID = "tagId";
	public static final String COL_IS_SERIALIZED = "isSerialized";
	public static final String COL_HAS_BOM = "hasBom";
	public static final String COL_PART_TYPE_ID = "partTypeId";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_LOCATION_ID, COL_LOCATION_NAME, COL_PART_NUM, COL_PART_DESCRIPTION, 
				COL_QTY, COL_UOM_CODE, COL_HAS_TRACKING, COL_TRACK_VALUE, COL_TAG_ID, 
				COL_IS_SERIALIZED, COL_HAS_BOM, COL_PART_TYPE_ID);
		return row;
	}
}

/*
 * Names the columns of a location row and builds its header in the order id, name, description,
 * group id, group name, tag number, active.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class LightLocationHeader {
	public static final String COL_ID = "LocationID";
	public static final String COL_NAME = "LocationName";
	public static final String COL_TAG_NUM = "TagNumber";
	public static final String COL_DESCRIPTION = "Description";
	public static final String COL_LOCATION_GROUP_NAME = "LocationGroupName";
	public static final String COL_ACTIVE = "Active";

	/**
	 * Unlike the other keys in this class, this one starts with a lowercase letter.
	 */
	public static final String COL_LOCATION_GROUP_ID = "locationGroupID";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NAME, COL_DESCRIPTION, COL_LOCATION_GROUP_ID, COL_LOCATION_GROUP_NAME, COL_TAG_NUM, COL_ACTIVE);
		return row;
	}

}

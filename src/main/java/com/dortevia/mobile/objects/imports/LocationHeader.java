/*
 * Names the nine columns of a location row, which identify it by name, type and group name rather
 * than by an id. It builds the header from them.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class LocationHeader {
	public static final String COL_LOCATION_NUMBER = "LocationNum";
	public static final String COL_ACTIVE = "Active";
	public static final String COL_AVAILABLE = "Available";
	public static final String COL_DESCRIPTION = "Description";
	public static final String COL_LOCATION_GROUP_NAME = "LocationGroup";
	public static final String COL_NAME = "Location";
	public static final String COL_PICKABLE = "Pickable";
	public static final String COL_RECEIVABLE = "Receivable";
	public static final String COL_TYPE_NAME = "Type";

	public static StringRowData getRow() {
		// The location name leads the row, and the number and the four flags follow the
		// descriptive fields.
		StringRowData row = new StringRowData(COL_NAME, COL_DESCRIPTION, COL_TYPE_NAME, COL_LOCATION_GROUP_NAME, 
				COL_LOCATION_NUMBER, COL_ACTIVE, COL_AVAILABLE, COL_PICKABLE, COL_RECEIVABLE);
		return row;
	}
}

/*
 * Names the columns of a tracking type and builds its header as id, type id, name, abbreviation,
 * description, sort order and active flag. That order differs from the order of the declarations.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class PartTrackingHeader {
	public static final String COL_ID = "id";
	public static final String COL_TYPE_ID = "typeId";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_NAME = "name";
	public static final String COL_ACTIVE_FLAG = "activeFlag";
	public static final String COL_ABBR = "abbr";
	public static final String COL_SORT_ORDER = "sortOrder";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_TYPE_ID, COL_NAME, COL_ABBR, COL_DESCRIPTION, COL_SORT_ORDER, COL_ACTIVE_FLAG);
		return row;
	}
}

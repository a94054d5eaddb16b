/*
 * Names the columns of a record with id, name, note, status and active flag. It builds a header of
 * id, name, note, statusId, lgId and activeFlag, in that order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class SingleHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_NOTE = "note";
	public static final String COL_STATUS_ID = "statusId";
	public static final String COL_COUNT = "count";
	public static final String COL_LG_ID = "lgId";
	public static final String COL_ACTIVE = "activeFlag";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NAME, COL_NOTE, COL_STATUS_ID, COL_LG_ID, COL_ACTIVE);
		return row;
	}
}

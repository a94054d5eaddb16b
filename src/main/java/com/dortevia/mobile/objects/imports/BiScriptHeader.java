/*
 * Names the columns of a BI script row and supplies a StringRowData header built from them.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class BiScriptHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_ACTIVE = "active";
	public static final String COL_DATA = "data";
	public static final String COL_DATE_LAST_MODIFIED = "dateLastModified";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_NOTE = "note";
	public static final String COL_READ_ONLY = "readOnly";
	public static final String COL_TYPE_ID = "typeId";
	public static final String COL_FB_VERSION = "fbVersion";
	public static final String COL_FB_NAME = "fbName";
	public static final String COL_PUBLISHED = "published";

	public static StringRowData getRow() {
		// The header order differs from the order of the declarations above, with active second
		// and name sixth. Code that reads by position must follow this argument list, not the
		// field list.
		StringRowData row = new StringRowData(COL_ID, COL_ACTIVE, COL_DATA, COL_DATE_LAST_MODIFIED, COL_DESCRIPTION,
				COL_NAME, COL_NOTE, COL_READ_ONLY, COL_TYPE_ID, COL_FB_VERSION, COL_FB_NAME, COL_PUBLISHED);
		return row;
	}
}

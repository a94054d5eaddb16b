/*
 * Names the four columns of a memo row and builds its header in that order: id, author user name,
 * creation date and text.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class MemoHeader {
	public static final String COL_ID = "id";
	public static final String COL_USERNAME = "userName";
	public static final String COL_DATE_CREATED = "dateCreated";
	public static final String COL_MEMO = "memo";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_USERNAME, COL_DATE_CREATED, COL_MEMO);
		return row;
	}

}

/*
 * Names extra columns of a part record and builds a header of alert note, revision, default PO
 * item type id and custom fields, in that order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class PartInfoHeader {
	public static final String COL_ALERT_NOTE = "alertNote";
	public static final String COL_REVISION = "revision";	
	public static final String COL_DEFAULT_PO_ITEM_ID = "defaultPoItemTypeId";
	public static final String COL_DEFAULT_PRODUCT_ID = "defaultProductId";
	
	public static final String COL_CUSTOM_FIELD_LIST = "customFields";
	
	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ALERT_NOTE, COL_REVISION, COL_DEFAULT_PO_ITEM_ID, COL_CUSTOM_FIELD_LIST);
		return row;
	}
}

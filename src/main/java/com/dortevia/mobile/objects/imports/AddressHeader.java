/*
 * Holds the twelve column names of an address row and builds a StringRowData header from them in a
 * fixed order. Code that reads or writes these rows can then find each field through the same
 * constants.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class AddressHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_CITY = "city";
	public static final String COL_COUNTRY_ID = "countryId";
	public static final String COL_DEFAULT_FLAG = "defaultFlag";
	public static final String COL_LG_ID = "locationGroupId";
	public static final String COL_ADDRESS_NAME = "addressName";
	public static final String COL_RESIDENTIAL_FLAG = "residentialFlag";
	public static final String COL_STATE_ID = "stateId";
	public static final String COL_ADDRESS = "address";
	public static final String COL_TYPE_ID = "typeID";
	public static final String COL_ZIP = "zip";

	public static StringRowData getRow() {
		// The argument order here is the header order, so moving an entry changes where each value
		// sits in the row.
		StringRowData row = new StringRowData(COL_ID, COL_NAME, COL_CITY, COL_COUNTRY_ID, COL_DEFAULT_FLAG, COL_LG_ID, COL_ADDRESS_NAME, COL_RESIDENTIAL_FLAG, COL_STATE_ID, 
				COL_ADDRESS, COL_TYPE_ID, COL_ZIP);
		return row;
	}
}

/*
 * Names the five columns of a payment method row, including a deposit account id, and builds the
 * header in declaration order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class PaymentMethodHeader {
	public static final String COL_ID = "id";
	public static final String COL_NAME = "name";
	public static final String COL_TYPE_ID = "typeId";
	public static final String COL_DEPOSIT_ACCT_ID = "depositAccountId";
	public static final String COL_ACTIVE = "active";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_ID, COL_NAME, COL_TYPE_ID, COL_DEPOSIT_ACCT_ID, COL_ACTIVE);
		return row;
	}
}

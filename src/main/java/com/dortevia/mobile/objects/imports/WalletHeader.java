/*
 * Names the columns of a stored payment entry and builds its header in that order: method name,
 * info, expiry date and gateway payment id.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class WalletHeader {
	public static final String COL_PAYMENT_METHOD_NAME = "name";
	public static final String COL_INFO = "info";
	public static final String COL_EXP_DATE = "expDate";
	public static final String COL_GATEWAY_PAYMENT_ID = "gatewayPaymentId";

	public static StringRowData getRow() {
		StringRowData row = new StringRowData(COL_PAYMENT_METHOD_NAME, COL_INFO, COL_EXP_DATE, COL_GATEWAY_PAYMENT_ID);
		return row;
	}

}

/*
 * Names the eight columns of a work order step row using spaced, title-case labels. It builds the
 * header by collecting them into a list and converting the list to an array.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

import java.util.ArrayList;
import java.util.List;

public class WoStepsHeader {
	public static final String COL_WO_NUM = "Work Order Number";	
	public static final String COL_STEP_NUM = "Step Number";
	public static final String COL_NAME = "Name";
	public static final String COL_DESCRIPTION = "Description";
	public static final String COL_DETAILS = "Details";
	public static final String COL_URL = "URL";
	public static final String COL_READY_QTY = "Ready Quantity";
	public static final String COL_COMPLETED_QTY = "Completed Quantity";
	
	public static StringRowData getRow() {
		List<String> columnList = new ArrayList<String>();
		
		columnList.add(COL_WO_NUM);
		columnList.add(COL_STEP_NUM);
		columnList.add(COL_NAME);
		columnList.add(COL_DESCRIPTION);
		columnList.add(COL_DETAILS);
		columnList.add(COL_URL);
		columnList.add(COL_READY_QTY);
		columnList.add(COL_COMPLETED_QTY);
		
		// toArray returns an Object array in the order the names were added, so Work Order Number
		// is column 0 and Completed Quantity is column 7.
		StringRowData row = new StringRowData(columnList.toArray());
		
		return row;
	}
}

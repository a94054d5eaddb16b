/*
 * Names the fourteen columns of a carton content line and builds a StringRowData header from them
 * in declaration order.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.util.StringRowData;

public class CartonInfoHeader {
	public static final String COL_ID = "id";
	public static final String COL_NUM = "num";
	public static final String COL_QUANTITY = "quantity";
	public static final String COL_QUANTITY_UOM = "quantityUom";
	public static final String COL_UNIT_COST = "unitCost";
	public static final String COL_PART_NUM = "partNum";
	public static final String COL_WEIGHT = "weight";
	public static final String COL_WEIGHT_UOM = "weightUom";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_TOTAL_PRICE = "totalPrice";
	public static final String COL_UNIT_PRICE = "unitPrice";
	public static final String COL_PRODUCT_ID = "productId";
	public static final String COL_SKU = "sku";		
	public static final String COL_CARTON_ID = "cartonId";	

	public static StringRowData getRow() {
		// The fourteen names go in the order they are declared, so index 0 is id and index 13 is
		// cartonId. A column added at the end leaves the existing positions unchanged.
		StringRowData row = new StringRowData(COL_ID, COL_NUM, COL_QUANTITY, COL_QUANTITY_UOM, COL_UNIT_COST, 
				COL_PART_NUM, COL_WEIGHT, COL_WEIGHT_UOM, COL_DESCRIPTION, COL_TOTAL_PRICE, COL_UNIT_PRICE, 
				COL_PRODUCT_ID, COL_SKU, COL_CARTON_ID);
		return row;
	}
}

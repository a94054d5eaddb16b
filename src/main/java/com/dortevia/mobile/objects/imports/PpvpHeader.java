/*
 * Builds the header for a combined part, product and vendor import row: 39 fixed columns, followed
 * by columns derived at run time. The fixed names come first in a set order. Then come one
 * "Tracks-" column per tracking, "CF-" columns for the part's custom fields and "CFP-" columns for
 * the product's custom fields. A null argument leaves out the columns it would supply.
 */
package com.dortevia.mobile.objects.imports;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.tracking.PartTracking;
import com.dortevia.mobile.util.StringRowData;

import java.util.ArrayList;
import java.util.List;

public class PpvpHeader {
	// Part File Table Columns
	public static final String COL_PART_NUMBER = "PartNumber";
	public static final String COL_PART_DESCRIPTION = "PartDescription";
	public static final String COL_PART_DETAILS = "PartDetails";
	/**
	 * The part unit key is plain "UOM", while the vendor unit uses "VendorUOM", so the two stay
	 * apart in one row.
	 */
	public static final String COL_PART_UOM = "UOM";
	public static final String COL_PART_UPC = "UPC";
	public static final String COL_PART_TYPE_ID = "PartTypeID";
	/**
	 * Part active is "Active" and the product flag is "ProductActive", so both fit in the same
	 * header.
	 */
	public static final String COL_PART_ACTIVE = "Active";
	public static final String COL_PART_TAX_CODE = "PartTaxCode";
	public static final String COL_PART_STD_COST = "StdCost";
	public static final String COL_PART_ASSET_ACCOUNT = "AssetAccount";
	public static final String COL_PART_COGS_ACCOUNT = "COGSAccount";
	public static final String COL_PART_ADJUSTMENT_ACCOUNT = "AdjustmentAccount";
	public static final String COL_PART_SCRAP_ACCOUNT = "ScrapAccount";
	public static final String COL_PART_VARIANCE_ACCOUNT = "VarianceAccount";
	public static final String COL_PART_ABC_CODE = "ABCCode";
	public static final String COL_PART_WEIGHT = "Weight";
	public static final String COL_PART_WEIGHT_UOM = "WeightUOM";
	public static final String COL_PART_WIDTH = "Width";
	public static final String COL_PART_HEIGHT = "Height";
	public static final String COL_PART_LENGTH = "Len";
	public static final String COL_PART_SIZE_UOM = "SizeUOM";
	public static final String COL_PART_PICTURE_URL = "PartPictureURL";

	// Custom Field Prefix (Parts)
	public static final String COL_PART_CUSTOM_FIELD_PREFIX = "CF-";

	// Part - Tracking Prefix
	public static final String COL_PART_TRACKING_PREFIX = "Tracks-";

	// Product File Table Columns
	public static final String COL_PRODUCT_NUMBER = "ProductNumber";
	public static final String COL_PRODUCT_DESCRIPTION = "ProductDescription";
	public static final String COL_PRODUCT_DETAILS = "ProductDetails";
	public static final String COL_PRODUCT_PRICE = "Price";
	public static final String COL_PRODUCT_SKU = "ProductSKU";
	public static final String COL_PRODUCT_UPC = "ProductUPC";
	public static final String COL_PRODUCT_ACTIVE = "ProductActive";
	public static final String COL_PRODUCT_TAXABLE = "ProductTaxable";
	public static final String COL_PRODUCT_TAX_CODE = "ProductTaxCode";
	public static final String COL_PRODUCT_SO_ITEM_TYPE_ID = "ProductSOItemTypeID";
	public static final String COL_PRODUCT_INCOME_ACCOUNT = "IncomeAccount";
	public static final String COL_PRODUCT_PICTURE_URL = "ProductPictureURL";
	
	// Custom Field Prefix (Products)
	public static final String COL_PRODUCT_CUSTOM_FIELD_PREFIX = "CFP-";

	public static final String COL_VENDOR_NAME = "Vendor";
	public static final String COL_VENDOR_DEFAULT = "DefaultVendor";
	public static final String COL_VENDOR_PART_NUMBER = "VendorPartNumber";
	public static final String COL_VENDOR_COST = "Cost";
	public static final String COL_VENDOR_UOM = "VendorUOM";

	/**
	 * Column order matters: the fixed part, product and vendor names come first, then the tracking
	 * columns, the part custom field columns and the product custom field columns. For example,
	 * with trackingList [Lot, Serial], a part with one custom field Color and a null product, the
	 * header has 42 columns. Tracks-Lot is at index 39, Tracks-Serial at 40 and CF-Color at 41.
	 */
	public static StringRowData getRow(List<PartTracking> trackingList, Part part, Product product) {
		List<String> columnList = new ArrayList<String>();
		
		// The 22 part columns fill indexes 0 to 21.
		columnList.add(COL_PART_NUMBER);
		columnList.add(COL_PART_DESCRIPTION);
		columnList.add(COL_PART_DETAILS);
		columnList.add(COL_PART_UOM);
		columnList.add(COL_PART_UPC);
		columnList.add(COL_PART_TYPE_ID);
		columnList.add(COL_PART_ACTIVE);
		columnList.add(COL_PART_TAX_CODE);
		columnList.add(COL_PART_STD_COST);
		columnList.add(COL_PART_ASSET_ACCOUNT);
		columnList.add(COL_PART_COGS_ACCOUNT);
		columnList.add(COL_PART_ADJUSTMENT_ACCOUNT);
		columnList.add(COL_PART_SCRAP_ACCOUNT);
		columnList.add(COL_PART_VARIANCE_ACCOUNT);
		columnList.add(COL_PART_ABC_CODE);
		columnList.add(COL_PART_WEIGHT);
		columnList.add(COL_PART_WEIGHT_UOM);
		columnList.add(COL_PART_WIDTH);
		columnList.add(COL_PART_HEIGHT);
		columnList.add(COL_PART_LENGTH);
		columnList.add(COL_PART_SIZE_UOM);
		columnList.add(COL_PART_PICTURE_URL);
		
		// The 12 product columns fill indexes 22 to 33.
		columnList.add(COL_PRODUCT_NUMBER);
		columnList.add(COL_PRODUCT_DESCRIPTION);
		columnList.add(COL_PRODUCT_DETAILS);
		columnList.add(COL_PRODUCT_PRICE);
		columnList.add(COL_PRODUCT_SKU);
		columnList.add(COL_PRODUCT_UPC);
		columnList.add(COL_PRODUCT_ACTIVE);
		columnList.add(COL_PRODUCT_TAXABLE);
		columnList.add(COL_PRODUCT_TAX_CODE);
		columnList.add(COL_PRODUCT_SO_ITEM_TYPE_ID);
		columnList.add(COL_PRODUCT_INCOME_ACCOUNT);
		columnList.add(COL_PRODUCT_PICTURE_URL);

		// The 5 vendor columns fill indexes 34 to 38, which ends the fixed part of the header.
		columnList.add(COL_VENDOR_NAME);
		columnList.add(COL_VENDOR_DEFAULT);
		columnList.add(COL_VENDOR_PART_NUMBER);
		columnList.add(COL_VENDOR_COST);
		columnList.add(COL_VENDOR_UOM);
		
		// A null list adds no tracking columns. The loop keeps list order and adds a repeated name
		// twice, because nothing here removes duplicates.
		if(trackingList != null) {
			for(PartTracking tracking : trackingList) {
				columnList.add(COL_PART_TRACKING_PREFIX + tracking.getName());				
			}
		}
		
		// The "CF-" and "CFP-" prefixes differ at their third character, so a header that begins
		// with "CF-" is never a product custom field.
		if(part != null) {
			for(CustomFieldImpl partCf : part.getCustomFieldList()) {
				columnList.add(COL_PART_CUSTOM_FIELD_PREFIX + partCf.getName());
			}
		}
		
		if(product != null) {
			for(CustomFieldImpl productCf : product.getCustomFieldList()) {
				columnList.add(COL_PRODUCT_CUSTOM_FIELD_PREFIX + productCf.getName());
			}
		}
		
		// toArray yields an Object array in insertion order, and that order fixes each column's
		// position in the returned row.
		StringRowData row = new StringRowData(columnList.toArray());
		
		return row;
	}
}

/*
 * Enumerates import kinds, each paired with a fixed string name that getName returns. The enum
 * offers no lookup from a string back to a constant, so code holding a name string must do its own
 * matching.
 */
package com.dortevia.mobile.objects.general;

public enum ImportType {
	ASSOC_PRICE("ImportAssociatedPricing"),
	ASSOC_PRICE_TYPE("ImportAssociatedPricingType"),
	BILL_OF_MATERIALS("ImportBillOfMaterials"),
	CUSTOM_FIELD_LIST("ImportCustomFieldLists"),
	CUSTOM_FIELDS("ImportCustomFields"),
	CUSTOM_FIELD_DATA("ImportCustomFieldData"),
	COUNTRY_AND_STATE("ImportCountryAndState"),
	CUSTOMERS("ImportCustomers"),
	CUSTOMER_GROUP_RELATIONS("ImportCustomerGroupRelations"),
	CYCLE_COUNT_DATA("ImportCycleCountData"),
	SCRAP_DATA("ImportScrapData"),
	INVENTORY_MOVE("ImportInventoryMove"),
	DEFAULT_LOCATIONS("ImportDefaultLocations"),
	ADD_INVENTORY("ImportAddInventory"),
	KIT_ITEMS("ImportKitItems"),
	LOCATIONS("ImportLocations"),
	CARRIERS("ImportCarriers"),
	PACKING_DATA("ImportPackingData"),
	PART("ImportPart"),
	PART_COST("ImportPartCost"),
	PART_STANDARD_COST("ImportPartStandardCost"),
	PPVP("ImportPartProductAndVendorPricing"),
	PART_UNITS_OF_MEASURE("ImportPartUnitsOfMeasure"),
	PAYMENT_DATA("ImportPaymentData"),
	PICKING_DATA("ImportPickingData"),
	PRICING_RULES("ImportPricingRules"),
	PRODUCT_TREE("ImportProductTree"),
	PRODUCT_TREE_CATEGORIES("ImportProductTreeCategories"),
	PURCHASE_ORDER("ImportPurchaseOrder"),
	TRANSFER_ORDER("ImportTransferOrder"),
	RECEIVING_DATA("ImportReceivingData"),
	REORDER_LEVELS("ImportReorderLevels"),
	SALES_ORDER("ImportSalesOrder"),
	SALES_ORDER_DETAILS("ImportSalesOrderDetails"),
	SALES_ORDER_HISTORY("ImportSalesOrderHistory"),
	SHIPPING_DATA("ImportShippingData"),
	TAX_RATES("ImportTaxRates"),
	UNITS_OF_MEASURE("ImportUnitsOfMeasure"),
	UNIT_OF_MEASURE_CONVERSIONS("ImportUnitOfMeasureConversions"),
	VENDOR_PRICING("ImportVendorPricing"),
	VENDORS("ImportVendors"),
	USERS("ImportUsers"),
	VENDOR_COST_RULES("ImportVendorCostRules"),
	DISCOUNTS("ImportDiscounts"),
	PAYMENT_TERMS("ImportPaymentTerms"),
	PRODCUT("ImportProduct"),
	PART_PRODUCT_RENAMING("ImportPartAndProductRenaming"),
	CUSTOMER_PARTS("ImportCustomerParts"),
	PROPERTIES("ImportProperties"),
	QUICKBOOKS_CLASS("ImportQuickBooksClass"),
	USER_GROUP_RIGHTS("ImportUserGroupRights"),
	SHIP_CARTON_TRACKING("ImportShipCartonTracking"),
	WORK_ORDER_STEPS("ImportWorkOrderSteps");

	/**
	 * Set only by the constructor; no method in the enum changes it afterwards.
	 */
	private String name;

	ImportType(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored string, e.g. PART gives ImportPart, whereas the built-in name() would
	 * give PART.
	 */
	public String getName() {
		return name;
	}
}

/*
 * Carries the filters for a product list query. These are optional text filters and a customer id,
 * flags that narrow the result to kits or products and to active or inactive records, and a start
 * index with a record count. Callers set the filters and then call getJson, or place the object in
 * FbiMsgsRequest under the GetProductListRq key, the same name this constructor registers.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class GetProductListRequest extends FishbowlObject {

    @SerializedName("ProductNum")
	private String productNum;

    @SerializedName("ProductDescription")
	private String productDescription;

    @SerializedName("ProductDetails")
	private String productDetails;

    @SerializedName("PartNum")
	private String partNum;

    @SerializedName("PartDescription")
	private String partDescription;

    @SerializedName("PartVendorNum")
	private String partVendorNum;

    @SerializedName("PartVendorName")
	private String partVendorName;

    @SerializedName("PartUPC")
	private String partUPC;

    /**
     * Primitive booleans always hold a value, false unless set. The String fields and customerId,
     * by contrast, stay null until set.
     */
    @SerializedName("ContainsVendorName")
	private boolean containsVendorName;

    @SerializedName("CustomerPartNumber")
	private String customerPartNumber;

    /**
     * Declared as Integer rather than int, so no customer can be told apart from id 0. It stays
     * null until set, where a plain int would default to 0.
     */
    @SerializedName("CustomerID")
	private Integer customerId;

    @SerializedName("UPC")
	private String upc;

    @SerializedName("SKU")
	private String sku;

    @SerializedName("KitOnly")
	private boolean kitOnly;

    @SerializedName("ProductOnly")
	private boolean productOnly;

    /**
     * The JSON key ActiveFlag differs from the field name showActive, and InactiveFlag likewise
     * from showInactive. The accessors follow the field names, so isShowActive reads the
     * ActiveFlag value.
     */
    @SerializedName("ActiveFlag")
	private boolean showActive;

    @SerializedName("InactiveFlag")
	private boolean showInactive;

    /**
     * Both paging values default to 0 and are sent as given; nothing here rejects negative numbers
     * or caps the count.
     */
    @SerializedName("StartIndex")
	private int startIndex;

    @SerializedName("RecordCount")
	private int recordCount;

	public GetProductListRequest() {
		super();
		setJsonObjectName("GetProductListRq");
	}

	public String getProductNum() {
		return productNum;
	}

	public void setProductNum(final String productNum) {
		this.productNum = productNum;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(final String productDescription) {
		this.productDescription = productDescription;
	}

	public String getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(final String productDetails) {
		this.productDetails = productDetails;
	}

	public String getPartNum() {
		return partNum;
	}

	public void setPartNum(final String partNum) {
		this.partNum = partNum;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public void setPartDescription(final String partDescription) {
		this.partDescription = partDescription;
	}

	public String getPartVendorNum() {
		return partVendorNum;
	}

	public void setPartVendorNum(final String partVendorNum) {
		this.partVendorNum = partVendorNum;
	}

	public String getPartVendorName() {
		return partVendorName;
	}

	public void setPartVendorName(final String partVendorName) {
		this.partVendorName = partVendorName;
	}

	/**
	 * PartUPC and UPC are separate keys held in separate fields, so setting one leaves the other
	 * untouched.
	 */
	public String getPartUPC() {
		return partUPC;
	}

	public void setPartUPC(final String partUPC) {
		this.partUPC = partUPC;
	}

	public boolean isContainsVendorName() {
		return containsVendorName;
	}

	public void setContainsVendorName(final boolean containsVendorName) {
		this.containsVendorName = containsVendorName;
	}

	public String getCustomerPartNumber() {
		return customerPartNumber;
	}

	public void setCustomerPartNumber(final String customerPartNumber) {
		this.customerPartNumber = customerPartNumber;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(final Integer customerId) {
		this.customerId = customerId;
	}

	public String getUpc() {
		return upc;
	}

	public void setUpc(final String upc) {
		this.upc = upc;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(final String sku) {
		this.sku = sku;
	}

	public boolean isKitOnly() {
		return kitOnly;
	}

	public void setKitOnly(final boolean kitOnly) {
		this.kitOnly = kitOnly;
	}

	public boolean isProductOnly() {
		return productOnly;
	}

	public void setProductOnly(final boolean productOnly) {
		this.productOnly = productOnly;
	}

	public boolean isShowActive() {
		return showActive;
	}

	public void setShowActive(final boolean showActive) {
		this.showActive = showActive;
	}

	public boolean isShowInactive() {
		return showInactive;
	}

	public void setShowInactive(final boolean showInactive) {
		this.showInactive = showInactive;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

    @Override
    public String getJson() {
        // Reads every field at call time through GsonParser, the same pattern the other request
        // classes use.
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

}

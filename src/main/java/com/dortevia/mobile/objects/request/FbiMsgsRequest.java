/*
 * Builds the outer request message: each field holds one kind of sub-request, and Gson writes it
 * under the key given in its @SerializedName annotation. A caller creates an instance, fills the
 * sub-requests it needs through the setters, then calls getJson or toString, both of which hand
 * the whole object, nested sub-requests included, to GsonParser.getJson. The class has no getters
 * and never reads its own fields, so they leave it only through that serialization. Nothing here
 * limits how many sub-requests one instance carries.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class FbiMsgsRequest extends FishbowlObject {

	/**
	 * The annotation string, not the field name, becomes the JSON key, so a field can be renamed
	 * without changing the output, while editing the string changes what is sent.
	 */
	@SerializedName("LoginRq")
	private LoginRequest loginRequest;

	/**
	 * A logout goes out in the same wrapper as every other request; this class has no separate
	 * method for sending it.
	 */
	@SerializedName("LogoutRq")
	private LogoutRequest logoutRequest;

	/**
	 * Holds a query request whose contents are serialized like every other field, with no special
	 * handling in this class.
	 */
	@SerializedName("ExecuteQueryRq")
	private ExecuteQueryRequest executeQueryRequest;

	/**
	 * Implementing JsonSerializer does not by itself make Gson call
	 * GetSystemPropertyRequest.serialize. That happens only if the builder behind GsonParser
	 * registers it for that type, so the shape of the nested property list depends on that setup
	 * and not on this class.
	 */
	@SerializedName("GetSystemPropertyRq")
	private GetSystemPropertyRequest getSystemPropertyRequest;

	@SerializedName("GetNextOrderNumberRq")
	private GetNextOrderNumberRequest getNextOrderNumberRequest;

	/**
	 * This key equals the name GetProductListRequest passes to setJsonObjectName in its
	 * constructor, as GetSystemPropertyRq does for the field above. The strings are kept in two
	 * places, so one can change without the other.
	 */
	@SerializedName("GetProductListRq")
	private GetProductListRequest getProductListRequest;

	@SerializedName("ImportRq")
	private ImportRequest importRequest;

	@SerializedName("InvQtyRq")
	private InvQtyRequest invQtyRequest;

	@SerializedName("LocationListRq")
	private LocationListRequest locationListRequest;

	@SerializedName("LocationQueryRq")
	private LocationQueryRequest locationQueryRequest;

	@SerializedName("MoveRq")
	private MoveRequest moveRequest;

	@SerializedName("CycleCountRq")
	private CycleCountRequest cycleCountRequest;

	@SerializedName("AddInventoryRq")
	private AddInventoryRequest addInventoryRequest;

	@SerializedName("ScrapInventoryRq")
	private ScrapInventoryRequest scrapInventoryRequest;

	@SerializedName("DiscountGetRq")
	private DiscountGetRequest discountGetRequest;

	@SerializedName("KitItemsGetRq")
	private KitItemsGetRequest kitItemsGetRequest;

	@SerializedName("QuickShipRq")
	private QuickShipRequest quickShipRequest;

	@SerializedName("ProductGetRq")
	private ProductGetRequest productGetRequest;

	@SerializedName("ProductPriceRq")
	private ProductPriceRequest productPriceRequest;

	@SerializedName("PartGetRq")
	private PartGetRequest partGetRequest;

	/**
	 * The key SaveUPCRq does not follow the type name PartSaveUpcRequest, and a search for either
	 * name will not turn up the other, so only this annotation records the pairing.
	 */
	@SerializedName("SaveUPCRq")
	private PartSaveUpcRequest partSaveUpcRequest;

	@SerializedName("QBClassListGetRq")
	private QbClassListRequest qbClassListRequest;

	@SerializedName("TaxRateGetRq")
	private TaxRateGetRequest taxRateGetRequest;

	@SerializedName("UserListRq")
	private UserListRequest userListRequest;

	@SerializedName("StateAndCountryListRq")
	private StateAndCountryListRequest stateAndCountryListRequest;

	@SerializedName("PaymentTermsGetRq")
	private PaymentTermsGetRequest paymentTermsGetRequest;

	@SerializedName("SaveImageRq")
	private SaveImageRequest saveImageRequest;

	/**
	 * The words are reordered between key and type here: GetPluginDataRq is filled from
	 * PluginDataGetRequest.
	 */
	@SerializedName("GetPluginDataRq")
	private PluginDataGetRequest pluginDataGetRequest;

	@SerializedName("ShipRq")
	private ShipRequest shipRequest;

	@SerializedName("CustomerListRq")
	private CustomerListRequest customerListRequest;

	@SerializedName("CustomerGetRq")
	private CustomerGetRequest customerGetRequest;

	@SerializedName("CompatibleRq")
	private CompatibleRequest compatibleRequest;

	/**
	 * From here through GetShipmentRq the keys start with Get while the types end in ListRequest
	 * or LoadRequest, so GetShipmentRq is carried by ShipLoadRequest.
	 */
	@SerializedName("GetCarrierListRq")
	private CarrierListRequest carrierListRequest;

	@SerializedName("GetShipListRq")
	private ShipListRequest shipListRequest;

	@SerializedName("GetShipmentRq")
	private ShipLoadRequest shipLoadRequest;

	@SerializedName("SaveShipmentRq")
	private ShipSaveRequest shipSaveRequest;

	@SerializedName("GetSOSearchListRq")
	private SalesOrderSearchListRequest salesOrderSearchListRequest;

	/**
	 * VoidSORq is carried by SalesOrderDeleteRequest and set through setSalesOrderDeleteRequest;
	 * the key, not the class name, names the operation sent.
	 */
	@SerializedName("VoidSORq")
	private SalesOrderDeleteRequest salesOrderDeleteRequest;

	@SerializedName("IssueSORq")
	private SalesOrderIssueRequest salesOrderIssueRequest;

	@SerializedName("UnissueSoRq")
	private SalesOrderUnissueRequest salesOrderUnissueRequest;

	@SerializedName("LoadSORq")
	private SalesOrderLoadRequest salesOrderLoadRequest;

	/**
	 * SOSaveRq puts SO before Save, unlike the Save-first keys used below for shipments, picks,
	 * receipts and work orders.
	 */
	@SerializedName("SOSaveRq")
	private SalesOrderSaveRequest salesOrderSaveRequest;

	@SerializedName("LoadTransferOrderRq")
	private TransferOrderLoadRequest transferOrderLoadRequest;

	/**
	 * LocationGroupRq has no List in its key even though the type is LocationGroupListRequest.
	 */
	@SerializedName("LocationGroupRq")
	private LocationGroupListRequest locationGroupListRequest;

	@SerializedName("CustomFieldsGetRq")
	private CustomFieldsGetRequest customFieldsGetRequest;

	@SerializedName("MakePaymentRq")
	private MakePaymentRequest makePaymentRequest;

	@SerializedName("GetPaymentListRq")
	private PaymentListRequest paymentListRequest;

	/**
	 * PickQueryRq is filled from PickSearchRequest, and the two pick keys after it use Get and
	 * Save prefixes for PickLoadRequest and PickSaveRequest.
	 */
	@SerializedName("PickQueryRq")
	private PickSearchRequest pickSearchRequest;

	@SerializedName("GetPickRq")
	private PickLoadRequest pickLoadRequest;

	@SerializedName("SavePickRq")
	private PickSaveRequest pickSaveRequest;

	/**
	 * Receipt keys follow the same Get and Save prefixes, mapped from ReceiptLoadRequest and
	 * ReceiptSaveRequest.
	 */
	@SerializedName("GetReceiptRq")
	private ReceiptLoadRequest receiptLoadRequest;

	@SerializedName("SaveReceiptRq")
	private ReceiptSaveRequest receiptSaveRequest;

	@SerializedName("ReceivingListRq")
	private ReceivingListRequest receivingListRequest;

	/**
	 * Work order keys mix a List suffix with Get, Save and Add prefixes; each maps to the
	 * like-named WorkOrder type, and AddWorkOrderItemRq is carried by WorkOrderAddItemRequest.
	 */
	@SerializedName("WorkOrderListRq")
	private WorkOrderListRequest workOrderListRequest;

	@SerializedName("GetWorkOrderRq")
	private WorkOrderLoadRequest workOrderLoadRequest;

	@SerializedName("SaveWorkOrderRq")
	private WorkOrderSaveRequest workOrderSaveRequest;

	@SerializedName("AddWorkOrderItemRq")
	private WorkOrderAddItemRequest workOrderAddItemRequest;

	@SerializedName("UomListRq")
	private UomListRequest uomListRequest;

	@SerializedName("GetPartTrackingListRq")
	private PartTrackingListRequest partTrackingListRequest;

	@SerializedName("PrintReportRq")
	private PrintReportRequest printReportRequest;

	/**
	 * Vendor keys put the verb last, as in VendorGetRq, VendorListRq and VendorSaveRq, unlike the
	 * Get-first keys used elsewhere in this class.
	 */
	@SerializedName("VendorGetRq")
	private VendorGetRequest vendorGetRequest;

	@SerializedName("VendorListRq")
	private VendorListRequest vendorListRequest;

	@SerializedName("VendorSaveRq")
	private VendorSaveRequest vendorSaveRequest;

	/**
	 * Last sub-request field. Adding a new kind of request takes a field here with its key and a
	 * matching setter, since the class has no generic way to accept a sub-request.
	 */
	@SerializedName("PartCostRq")
	private PartCostRequest partCostRequest;


	/**
	 * Runs the superclass constructor, then passes FbiMsgsRq to the inherited setJsonObjectName.
	 * The two request classes below do the same with their own names, and those names match the
	 * keys this class gives their fields.
	 */
	public FbiMsgsRequest() {
		super();
		setJsonObjectName("FbiMsgsRq");
	}

	/**
	 * Each setter replaces the stored sub-request outright: a later call overwrites an earlier one
	 * without merging, and passing null clears the slot.
	 */
	public void setCarrierListRequest(final CarrierListRequest carrierListRequest) {
		this.carrierListRequest = carrierListRequest;
	}

	public void setCompatibleRequest(final CompatibleRequest compatibleRequest) {
		this.compatibleRequest = compatibleRequest;
	}

	public void setCustomerGetRequest(final CustomerGetRequest customerGetRequest) {
		this.customerGetRequest = customerGetRequest;
	}

	public void setCustomerListRequest(final CustomerListRequest customerListRequest) {
		this.customerListRequest = customerListRequest;
	}

	/**
	 * Nothing here ties login to other sub-requests; a caller may set a login and another request
	 * on the same instance, and both are part of the object that gets serialized.
	 */
	public void setLoginRequest(final LoginRequest loginRequest) {
		this.loginRequest = loginRequest;
	}

	public void setLogoutRequest(final LogoutRequest logoutRequest) {
		this.logoutRequest = logoutRequest;
	}

	public void setExecuteQueryRequest(final ExecuteQueryRequest executeQueryRequest) {
		this.executeQueryRequest = executeQueryRequest;
	}

	public void setGetSystemPropertyRequest(final GetSystemPropertyRequest getSystemPropertyRequest) {
		this.getSystemPropertyRequest = getSystemPropertyRequest;
	}

	public void setGetNextOrderNumberRequest(final GetNextOrderNumberRequest getNextOrderNumberRequest) {
		this.getNextOrderNumberRequest = getNextOrderNumberRequest;
	}

	/**
	 * Keeps the reference, not a copy, so edits made to the GetProductListRequest after this call
	 * still appear in the next getJson output.
	 */
	public void setGetProductListRequest(final GetProductListRequest getProductListRequest) {
		this.getProductListRequest = getProductListRequest;
	}

	public void setImportRequest(final ImportRequest importRequest) {
		this.importRequest = importRequest;
	}

	public void setInvQtyRequest(final InvQtyRequest invQtyRequest) {
		this.invQtyRequest = invQtyRequest;
	}

	public void setLocationListRequest(final LocationListRequest locationListRequest) {
		this.locationListRequest = locationListRequest;
	}

	public void setLocationQueryRequest(final LocationQueryRequest locationQueryRequest) {
		this.locationQueryRequest = locationQueryRequest;
	}

	public void setMoveRequest(final MoveRequest moveRequest) {
		this.moveRequest = moveRequest;
	}

	public void setCycleCountRequest(final CycleCountRequest cycleCountRequest) {
		this.cycleCountRequest = cycleCountRequest;
	}

	public void setAddInventoryRequest(final AddInventoryRequest addInventoryRequest) {
		this.addInventoryRequest = addInventoryRequest;
	}

	public void setScrapInventoryRequest(final ScrapInventoryRequest scrapInventoryRequest) {
		this.scrapInventoryRequest = scrapInventoryRequest;
	}

	public void setDiscountGetRequest(final DiscountGetRequest discountGetRequest) {
		this.discountGetRequest = discountGetRequest;
	}

	public void setKitItemsGetRequest(final KitItemsGetRequest kitItemsGetRequest) {
		this.kitItemsGetRequest = kitItemsGetRequest;
	}

	public void setQuickShipRequest(final QuickShipRequest quickShipRequest) {
		this.quickShipRequest = quickShipRequest;
	}

	public void setProductGetRequest(final ProductGetRequest productGetRequest) {
		this.productGetRequest = productGetRequest;
	}

	public void setProductPriceRequest(final ProductPriceRequest productPriceRequest) {
		this.productPriceRequest = productPriceRequest;
	}

	public void setPartGetRequest(final PartGetRequest partGetRequest) {
		this.partGetRequest = partGetRequest;
	}

	/**
	 * Fills the SaveUPCRq key, whose spelling departs furthest from its setter's name.
	 */
	public void setPartSaveUpcRequest(final PartSaveUpcRequest partSaveUpcRequest) {
		this.partSaveUpcRequest = partSaveUpcRequest;
	}

	public void setQbClassListRequest(final QbClassListRequest qbClassListRequest) {
		this.qbClassListRequest = qbClassListRequest;
	}

	public void setTaxRateGetRequest(final TaxRateGetRequest taxRateGetRequest) {
		this.taxRateGetRequest = taxRateGetRequest;
	}

	public void setUserListRequest(final UserListRequest userListRequest) {
		this.userListRequest = userListRequest;
	}

	public void setStateAndCountryListRequest(final StateAndCountryListRequest stateAndCountryListRequest) {
		this.stateAndCountryListRequest = stateAndCountryListRequest;
	}

	public void setPaymentTermsGetRequest(final PaymentTermsGetRequest paymentTermsGetRequest) {
		this.paymentTermsGetRequest = paymentTermsGetRequest;
	}

	public void setSaveImageRequest(final SaveImageRequest saveImageRequest) {
		this.saveImageRequest = saveImageRequest;
	}

	public void setPluginDataGetRequest(final PluginDataGetRequest pluginDataGetRequest) {
		this.pluginDataGetRequest = pluginDataGetRequest;
	}

	public void setShipRequest(final ShipRequest shipRequest) {
		this.shipRequest = shipRequest;
	}

	public void setShipListRequest(final ShipListRequest shipListRequest) {
		this.shipListRequest = shipListRequest;
	}

	public void setShipLoadRequest(final ShipLoadRequest shipLoadRequest) {
		this.shipLoadRequest = shipLoadRequest;
	}

	public void setShipSaveRequest(final ShipSaveRequest shipSaveRequest) {
		this.shipSaveRequest = shipSaveRequest;
	}

	public void setSalesOrderSearchListRequest(final SalesOrderSearchListRequest salesOrderSearchListRequest) {
		this.salesOrderSearchListRequest = salesOrderSearchListRequest;
	}

	public void setSalesOrderDeleteRequest(final SalesOrderDeleteRequest salesOrderDeleteRequest) {
		this.salesOrderDeleteRequest = salesOrderDeleteRequest;
	}

	public void setSalesOrderIssueRequest(final SalesOrderIssueRequest salesOrderIssueRequest) {
		this.salesOrderIssueRequest = salesOrderIssueRequest;
	}

	public void setSalesOrderUnissueRequest(final SalesOrderUnissueRequest salesOrderUnissueRequest) {
		this.salesOrderUnissueRequest = salesOrderUnissueRequest;
	}

	public void setSalesOrderLoadRequest(final SalesOrderLoadRequest salesOrderLoadRequest) {
		this.salesOrderLoadRequest = salesOrderLoadRequest;
	}

	public void setSalesOrderSaveRequest(final SalesOrderSaveRequest salesOrderSaveRequest) {
		this.salesOrderSaveRequest = salesOrderSaveRequest;
	}

	public void setTransferOrderLoadRequest(final TransferOrderLoadRequest transferOrderLoadRequest) {
		this.transferOrderLoadRequest = transferOrderLoadRequest;
	}

	public void setLocationGroupListRequest(final LocationGroupListRequest locationGroupListRequest) {
		this.locationGroupListRequest = locationGroupListRequest;
	}

	public void setCustomFieldsGetRequest(final CustomFieldsGetRequest customFieldsGetRequest) {
		this.customFieldsGetRequest = customFieldsGetRequest;
	}

	public void setMakePaymentRequest(final MakePaymentRequest makePaymentRequest) {
		this.makePaymentRequest = makePaymentRequest;
	}

	public void setPaymentListRequest(final PaymentListRequest paymentListRequest) {
		this.paymentListRequest = paymentListRequest;
	}

	public void setPickSearchRequest(final PickSearchRequest pickSearchRequest) {
		this.pickSearchRequest = pickSearchRequest;
	}

	public void setPickLoadRequest(final PickLoadRequest pickLoadRequest) {
		this.pickLoadRequest = pickLoadRequest;
	}

	public void setPickSaveRequest(final PickSaveRequest pickSaveRequest) {
		this.pickSaveRequest = pickSaveRequest;
	}

	public void setReceiptLoadRequest(final ReceiptLoadRequest receiptLoadRequest) {
		this.receiptLoadRequest = receiptLoadRequest;
	}

	public void setReceiptSaveRequest(final ReceiptSaveRequest receiptSaveRequest) {
		this.receiptSaveRequest = receiptSaveRequest;
	}

	public void setReceivingListRequest(final ReceivingListRequest receivingListRequest) {
		this.receivingListRequest = receivingListRequest;
	}

	public void setWorkOrderListRequest(final WorkOrderListRequest workOrderListRequest) {
		this.workOrderListRequest = workOrderListRequest;
	}

	public void setWorkOrderLoadRequest(final WorkOrderLoadRequest workOrderLoadRequest) {
		this.workOrderLoadRequest = workOrderLoadRequest;
	}

	public void setWorkOrderSaveRequest(final WorkOrderSaveRequest workOrderSaveRequest) {
		this.workOrderSaveRequest = workOrderSaveRequest;
	}

	public void setWorkOrderAddItemRequest(final WorkOrderAddItemRequest workOrderAddItemRequest) {
		this.workOrderAddItemRequest = workOrderAddItemRequest;
	}

	public void setUomListRequest(final UomListRequest uomListRequest) {
		this.uomListRequest = uomListRequest;
	}

	public void setPartTrackingListRequest(final PartTrackingListRequest partTrackingListRequest) {
		this.partTrackingListRequest = partTrackingListRequest;
	}

	public void setPrintReportRequest(final PrintReportRequest printReportRequest) {
		this.printReportRequest = printReportRequest;
	}

	public void setVendorGetRequest(final VendorGetRequest vendorGetRequest) {
		this.vendorGetRequest = vendorGetRequest;
	}

	public void setVendorListRequest(final VendorListRequest vendorListRequest) {
		this.vendorListRequest = vendorListRequest;
	}

	public void setVendorSaveRequest(final VendorSaveRequest vendorSaveRequest) {
		this.vendorSaveRequest = vendorSaveRequest;
	}

	public void setPartCostRequest(final PartCostRequest partCostRequest) {
		this.partCostRequest = partCostRequest;
	}

	@Override
	public String getJson() {
		// Serializes when called, so the output reflects the sub-requests as they stand at that
		// moment, not as they were when set.
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		// Every toString call, including implicit ones in logging or string concatenation, runs a
		// full serialization of every sub-request that is set.
		return getJson();
	}


}

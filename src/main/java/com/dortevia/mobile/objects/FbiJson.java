/*
 * Builds the JSON envelope exchanged with the server: a Ticket, an FbiMsgsRq request wrapper and
 * an FbiMsgsRs response wrapper, serialized through GsonParser under the keys given by the
 * SerializedName annotations. Each typed setter first calls init. init creates the request wrapper
 * on first use and records the request's object name in requestName. The setter then hands the
 * request to the matching setter on that wrapper. requestName is transient, so it stays inside the
 * app and is kept out of the JSON. On the reply side, getResponseCode returns -1 until a response
 * wrapper is attached, and getResponseObject pulls a typed body out of that wrapper.
 */
package com.dortevia.mobile.objects;

import com.dortevia.mobile.objects.general.Ticket;
import com.dortevia.mobile.objects.request.AddInventoryRequest;
import com.dortevia.mobile.objects.request.CarrierListRequest;
import com.dortevia.mobile.objects.request.CompatibleRequest;
import com.dortevia.mobile.objects.request.CustomFieldsGetRequest;
import com.dortevia.mobile.objects.request.CustomerGetRequest;
import com.dortevia.mobile.objects.request.CustomerListRequest;
import com.dortevia.mobile.objects.request.CycleCountRequest;
import com.dortevia.mobile.objects.request.DiscountGetRequest;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.request.FbiMsgsRequest;
import com.dortevia.mobile.objects.request.GetNextOrderNumberRequest;
import com.dortevia.mobile.objects.request.GetProductListRequest;
import com.dortevia.mobile.objects.request.GetSystemPropertyRequest;
import com.dortevia.mobile.objects.request.ImportRequest;
import com.dortevia.mobile.objects.request.InvQtyRequest;
import com.dortevia.mobile.objects.request.KitItemsGetRequest;
import com.dortevia.mobile.objects.request.LocationGroupListRequest;
import com.dortevia.mobile.objects.request.LocationListRequest;
import com.dortevia.mobile.objects.request.LocationQueryRequest;
import com.dortevia.mobile.objects.request.LoginRequest;
import com.dortevia.mobile.objects.request.LogoutRequest;
import com.dortevia.mobile.objects.request.MakePaymentRequest;
import com.dortevia.mobile.objects.request.MoveRequest;
import com.dortevia.mobile.objects.request.PartCostRequest;
import com.dortevia.mobile.objects.request.PartGetRequest;
import com.dortevia.mobile.objects.request.PartSaveUpcRequest;
import com.dortevia.mobile.objects.request.PartTrackingListRequest;
import com.dortevia.mobile.objects.request.PaymentListRequest;
import com.dortevia.mobile.objects.request.PaymentTermsGetRequest;
import com.dortevia.mobile.objects.request.PickLoadRequest;
import com.dortevia.mobile.objects.request.PickSaveRequest;
import com.dortevia.mobile.objects.request.PickSearchRequest;
import com.dortevia.mobile.objects.request.PluginDataGetRequest;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.request.ProductGetRequest;
import com.dortevia.mobile.objects.request.ProductPriceRequest;
import com.dortevia.mobile.objects.request.QbClassListRequest;
import com.dortevia.mobile.objects.request.QuickShipRequest;
import com.dortevia.mobile.objects.request.ReceiptLoadRequest;
import com.dortevia.mobile.objects.request.ReceiptSaveRequest;
import com.dortevia.mobile.objects.request.ReceivingListRequest;
import com.dortevia.mobile.objects.request.SalesOrderDeleteRequest;
import com.dortevia.mobile.objects.request.SalesOrderIssueRequest;
import com.dortevia.mobile.objects.request.SalesOrderLoadRequest;
import com.dortevia.mobile.objects.request.SalesOrderSaveRequest;
import com.dortevia.mobile.objects.request.SalesOrderSearchListRequest;
import com.dortevia.mobile.objects.request.SalesOrderUnissueRequest;
import com.dortevia.mobile.objects.request.SaveImageRequest;
import com.dortevia.mobile.objects.request.ScrapInventoryRequest;
import com.dortevia.mobile.objects.request.ShipListRequest;
import com.dortevia.mobile.objects.request.ShipLoadRequest;
import com.dortevia.mobile.objects.request.ShipRequest;
import com.dortevia.mobile.objects.request.ShipSaveRequest;
import com.dortevia.mobile.objects.request.StateAndCountryListRequest;
import com.dortevia.mobile.objects.request.TaxRateGetRequest;
import com.dortevia.mobile.objects.request.TransferOrderLoadRequest;
import com.dortevia.mobile.objects.request.UomListRequest;
import com.dortevia.mobile.objects.request.UserListRequest;
import com.dortevia.mobile.objects.request.VendorGetRequest;
import com.dortevia.mobile.objects.request.VendorListRequest;
import com.dortevia.mobile.objects.request.VendorSaveRequest;
import com.dortevia.mobile.objects.request.WorkOrderAddItemRequest;
import com.dortevia.mobile.objects.request.WorkOrderListRequest;
import com.dortevia.mobile.objects.request.WorkOrderLoadRequest;
import com.dortevia.mobile.objects.request.WorkOrderSaveRequest;
import com.dortevia.mobile.objects.response.BaseResponse;
import com.dortevia.mobile.objects.response.FbiMsgsResponse;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

/**
 * Extends FishbowlObject so it carries the transient JSON object name and overrides getJson, which
 * there returns null.
 */
public class FbiJson extends FishbowlObject {

	/**
	 * Starts as an empty Ticket rather than null, so getTicket on a new instance returns an object
	 * unless setTicket(null) is called.
	 */
	@SerializedName(value = "Ticket")	
 	private Ticket ticket = new Ticket(); 
	
	/**
	 * Null until the first typed setter or setFbiMsgsRequest runs; after that, every typed setter
	 * on this instance adds to this one wrapper.
	 */
	@SerializedName(value = "FbiMsgsRq")	
 	private FbiMsgsRequest fbiMsgsRequest; 
	
	/**
	 * Gson maps the FbiMsgsRs key to this field; while it is null, getResponseCode reports -1 and
	 * getResponseObject cannot be used.
	 */
	@SerializedName(value = "FbiMsgsRs")	
 	private FbiMsgsResponse fbiMsgsResponse; 
	
	/**
	 * Transient, so Gson neither writes nor reads it. Each typed setter overwrites it, so after
	 * several calls it names only the most recent request.
	 */
	private transient String requestName;
	
	/**
	 * The name set here lands in the transient jsonObjectName field inherited from FishbowlObject,
	 * so it labels the object in code but never appears in the serialized output.
	 */
	public FbiJson() {
		setJsonObjectName("FbiJson");
	}
	
	public Ticket getTicket() {
		return ticket;
	}

	/**
	 * Accepts null; nothing in this class checks the ticket again before serializing.
	 */
	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	/**
	 * Returns null until a typed setter or setFbiMsgsRequest has run on this instance.
	 */
	public FbiMsgsRequest getFbiMsgsRequest() {
		return fbiMsgsRequest;
	}

	/**
	 * Replaces the whole wrapper and leaves requestName unchanged. Because init only creates a
	 * wrapper when the field is null, a wrapper passed in here is the one that later typed setters
	 * add to.
	 */
	public void setFbiMsgsRequest(FbiMsgsRequest fbiMsgsRequest) {
		this.fbiMsgsRequest = fbiMsgsRequest;
	}

	/**
	 * Shape shared by every typed setter below: init must come first, because on a new instance
	 * fbiMsgsRequest is still null and the forwarding call would throw NullPointerException. A
	 * null argument throws inside init when getObjectName is called on it.
	 */
	public void setLoginRequest(LoginRequest loginRequest) {	
		init(loginRequest);
		fbiMsgsRequest.setLoginRequest(loginRequest);
	}
	
	/**
	 * Example: calling setLoginRequest and then this method leaves requestName holding the
	 * compatible request's object name, while both requests have been handed to the same wrapper.
	 */
	public void setCompatibleRequest(CompatibleRequest compatibleRequest) {
		init(compatibleRequest);
		fbiMsgsRequest.setCompatibleRequest(compatibleRequest);
	}
	
	public void setLogoutRequest(LogoutRequest logoutRequest) {	
		init(logoutRequest);
		fbiMsgsRequest.setLogoutRequest(logoutRequest);
	}
	
	public void setCarrierListRequest(CarrierListRequest carrierListRequest) {	
		init(carrierListRequest);
		fbiMsgsRequest.setCarrierListRequest(carrierListRequest);
	}
	
	public void setExecuteQueryRequest(ExecuteQueryRequest executeQueryRequest) {	
		init(executeQueryRequest);
		fbiMsgsRequest.setExecuteQueryRequest(executeQueryRequest);
	}
	
	public void setGetSystemPropertyRequest(GetSystemPropertyRequest getSystemPropertyRequest) {	
		init(getSystemPropertyRequest);
		fbiMsgsRequest.setGetSystemPropertyRequest(getSystemPropertyRequest);
	}
	
	/**
	 * This class never clears the wrapper, so requests set earlier on the same instance are not
	 * removed by this call.
	 */
	public void setGetNextOrderNumberRequest(GetNextOrderNumberRequest getNextOrderNumberRequest) {	
		init(getNextOrderNumberRequest);
		fbiMsgsRequest.setGetNextOrderNumberRequest(getNextOrderNumberRequest);
	}
	
	public void setGetProductListRequest(GetProductListRequest getProductListRequest) {	
		init(getProductListRequest);
		fbiMsgsRequest.setGetProductListRequest(getProductListRequest);
	}
	
	public void setImportRequest(ImportRequest importRequest) {	
		init(importRequest);
		fbiMsgsRequest.setImportRequest(importRequest);
	}
	
	public void setLocationListRequest(LocationListRequest locationListRequest) {	
		init(locationListRequest);
		fbiMsgsRequest.setLocationListRequest(locationListRequest);
	}
	
	public void setLocationQueryRequest(LocationQueryRequest locationQueryRequest) {	
		init(locationQueryRequest);
		fbiMsgsRequest.setLocationQueryRequest(locationQueryRequest);
	}
	
	public void setMoveRequest(MoveRequest moveRequest) {	
		init(moveRequest);
		fbiMsgsRequest.setMoveRequest(moveRequest);
	}
	
	/**
	 * requestName comes from the argument's own getObjectName, so it holds whatever name the
	 * request object was given, not the name of this method.
	 */
	public void setCycleCountRequest(CycleCountRequest cycleRequest) {	
		init(cycleRequest);
		fbiMsgsRequest.setCycleCountRequest(cycleRequest);
	}
	
	public void setAddInventoryRequest(AddInventoryRequest addInventoryRequest) {	
		init(addInventoryRequest);
		fbiMsgsRequest.setAddInventoryRequest(addInventoryRequest);
	}
	
	public void setScrapInventoryRequest(ScrapInventoryRequest scrapInventoryRequest) {	
		init(scrapInventoryRequest);
		fbiMsgsRequest.setScrapInventoryRequest(scrapInventoryRequest);
	}
	
	public void setCustomerGetRequest(CustomerGetRequest customerGetRequest) {	
		init(customerGetRequest);
		fbiMsgsRequest.setCustomerGetRequest(customerGetRequest);
	}
	
	public void setCustomerListRequest(CustomerListRequest customerListRequest) {	
		init(customerListRequest);
		fbiMsgsRequest.setCustomerListRequest(customerListRequest);
	}
	
	public void setKitItemsGetRequest(KitItemsGetRequest kitItemsGetRequest) {	
		init(kitItemsGetRequest);
		fbiMsgsRequest.setKitItemsGetRequest(kitItemsGetRequest);
	}

	public void setQuickShipRequest(QuickShipRequest quickShipRequest) {	
		init(quickShipRequest);
		fbiMsgsRequest.setQuickShipRequest(quickShipRequest);
	}
	
	public void setProductGetRequest(ProductGetRequest productGetRequest) {	
		init(productGetRequest);
		fbiMsgsRequest.setProductGetRequest(productGetRequest);
	}
	
	public void setProductPriceRequest(ProductPriceRequest productPriceRequest) {	
		init(productPriceRequest);
		fbiMsgsRequest.setProductPriceRequest(productPriceRequest);
	}
	
	public void setDiscountGetRequest(DiscountGetRequest discountGetRequest) {	
		init(discountGetRequest);
		fbiMsgsRequest.setDiscountGetRequest(discountGetRequest);
	}
	
	public void setPartGetRequest(PartGetRequest partGetRequest) {	
		init(partGetRequest);
		fbiMsgsRequest.setPartGetRequest(partGetRequest);
	}
	
	public void setPartSaveUpcRequest(PartSaveUpcRequest partSaveUpcRequest) {	
		init(partSaveUpcRequest);
		fbiMsgsRequest.setPartSaveUpcRequest(partSaveUpcRequest);
	}
	
	public void setSaveImageRequest(SaveImageRequest saveImageRequest) {	
		init(saveImageRequest);
		fbiMsgsRequest.setSaveImageRequest(saveImageRequest);
	}
	
	public void setShipRequest(ShipRequest shipRequest) {	
		init(shipRequest);
		fbiMsgsRequest.setShipRequest(shipRequest);
	}
	
	public void setShipListRequest(ShipListRequest shipListRequest) {	
		init(shipListRequest);
		fbiMsgsRequest.setShipListRequest(shipListRequest);
	}
	
	/**
	 * The method is named SalesOrderList, but both its argument and the wrapper setter it forwards
	 * to use SalesOrderSearchList, so search for that name when tracing this call.
	 */
	public void setSalesOrderListRequest(SalesOrderSearchListRequest salesOrderSearchListRequest) {	
		init(salesOrderSearchListRequest);
		fbiMsgsRequest.setSalesOrderSearchListRequest(salesOrderSearchListRequest);
	}
	
	public void setSalesOrderLoadRequest(SalesOrderLoadRequest salesOrderLoadRequest) {	
		init(salesOrderLoadRequest);
		fbiMsgsRequest.setSalesOrderLoadRequest(salesOrderLoadRequest);
	}
	
	public void setSalesOrderSaveRequest(SalesOrderSaveRequest salesOrderSaveRequest) {	
		init(salesOrderSaveRequest);
		fbiMsgsRequest.setSalesOrderSaveRequest(salesOrderSaveRequest);
	}
	
	public void setSalesOrderDeleteRequest(SalesOrderDeleteRequest salesOrderDeleteRequest) {	
		init(salesOrderDeleteRequest);
		fbiMsgsRequest.setSalesOrderDeleteRequest(salesOrderDeleteRequest);
	}	
	
	public void setSalesOrderIssueRequest(SalesOrderIssueRequest salesOrderIssueRequest) {	
		init(salesOrderIssueRequest);
		fbiMsgsRequest.setSalesOrderIssueRequest(salesOrderIssueRequest);
	}
	
	public void setSalesOrderUnissueRequest(SalesOrderUnissueRequest salesOrderUnissueRequest) {	
		init(salesOrderUnissueRequest);
		fbiMsgsRequest.setSalesOrderUnissueRequest(salesOrderUnissueRequest);
	}
	
	public void setTransferOrderLoadRequest(TransferOrderLoadRequest transferOrderLoadRequest) {	
		init(transferOrderLoadRequest);
		fbiMsgsRequest.setTransferOrderLoadRequest(transferOrderLoadRequest);
	}

	/**
	 * Named LocationGroupLoad, yet it takes a LocationGroupListRequest and forwards to
	 * setLocationGroupListRequest on the wrapper.
	 */
	public void setLocationGroupLoadRequest(LocationGroupListRequest locationGroupListRequest) {	
		init(locationGroupListRequest);
		fbiMsgsRequest.setLocationGroupListRequest(locationGroupListRequest);
	}
	
	public void setCustomFieldsGetRequest(CustomFieldsGetRequest customFieldsGetRequest) {	
		init(customFieldsGetRequest);
		fbiMsgsRequest.setCustomFieldsGetRequest(customFieldsGetRequest);
	}

	public void setPaymentListRequest(PaymentListRequest paymentListRequest) {	
		init(paymentListRequest);
		fbiMsgsRequest.setPaymentListRequest(paymentListRequest);
	}
	
	public void setShipLoadRequest(ShipLoadRequest shipLoadRequest) {	
		init(shipLoadRequest);
		fbiMsgsRequest.setShipLoadRequest(shipLoadRequest);
	}
	
	public void setShipSaveRequest(ShipSaveRequest shipSaveRequest) {	
		init(shipSaveRequest);
		fbiMsgsRequest.setShipSaveRequest(shipSaveRequest);
	}
	
	public void setMakePaymentRequest(MakePaymentRequest makePaymentRequest) {	
		init(makePaymentRequest);
		fbiMsgsRequest.setMakePaymentRequest(makePaymentRequest);
	}
	
	public void setPickSearchRequest(PickSearchRequest pickSearchRequest) {	
		init(pickSearchRequest);
		fbiMsgsRequest.setPickSearchRequest(pickSearchRequest);
	}
	
	public void setPickLoadRequest(PickLoadRequest pickLoadRequest) {	
		init(pickLoadRequest);
		fbiMsgsRequest.setPickLoadRequest(pickLoadRequest);
	}
	
	public void setPickSaveRequest(PickSaveRequest pickSaveRequest) {	
		init(pickSaveRequest);
		fbiMsgsRequest.setPickSaveRequest(pickSaveRequest);
	}

	public void setPluginDataGetRequest(PluginDataGetRequest pluginDataGetRequest) {	
		init(pluginDataGetRequest);
		fbiMsgsRequest.setPluginDataGetRequest(pluginDataGetRequest);
	}
	
	/**
	 * Named QbClassGet, yet it takes a QbClassListRequest and forwards to setQbClassListRequest on
	 * the wrapper.
	 */
	public void setQbClassGetRequest(QbClassListRequest qbClassListRequest) {	
		init(qbClassListRequest);
		fbiMsgsRequest.setQbClassListRequest(qbClassListRequest);
	}
	
	public void setTaxRateGetRequest(TaxRateGetRequest taxRateGetRequest) {	
		init(taxRateGetRequest);
		fbiMsgsRequest.setTaxRateGetRequest(taxRateGetRequest);
	}
	
	public void setUserListRequest(UserListRequest userListRequest) {	
		init(userListRequest);
		fbiMsgsRequest.setUserListRequest(userListRequest);
	}
	
	public void setStateAndCountryListRequest(StateAndCountryListRequest stateAndCountryListRequest) {	
		init(stateAndCountryListRequest);
		fbiMsgsRequest.setStateAndCountryListRequest(stateAndCountryListRequest);
	}
	
	public void setPaymentTermsGetRequest(PaymentTermsGetRequest paymentTermsGetRequest) {	
		init(paymentTermsGetRequest);
		fbiMsgsRequest.setPaymentTermsGetRequest(paymentTermsGetRequest);
	}

	public void setReceiptLoadRequest(ReceiptLoadRequest receiptLoadRequest) {	
		init(receiptLoadRequest);
		fbiMsgsRequest.setReceiptLoadRequest(receiptLoadRequest);
	}
	
	public void setReceiptSaveRequest(ReceiptSaveRequest receiptSaveRequest) {	
		init(receiptSaveRequest);
		fbiMsgsRequest.setReceiptSaveRequest(receiptSaveRequest);
	}
	
	public void setReceivingListRequest(ReceivingListRequest receivingListRequest) {	
		init(receivingListRequest);
		fbiMsgsRequest.setReceivingListRequest(receivingListRequest);
	}
	
	public void setWorkOrderListRequest(WorkOrderListRequest workOrderListRequest) {	
		init(workOrderListRequest);
		fbiMsgsRequest.setWorkOrderListRequest(workOrderListRequest);
	}
	
	public void setWorkOrderLoadRequest(WorkOrderLoadRequest workOrderLoadRequest) {	
		init(workOrderLoadRequest);
		fbiMsgsRequest.setWorkOrderLoadRequest(workOrderLoadRequest);
	}
	
	public void setWorkOrderSaveRequest(WorkOrderSaveRequest workOrderSaveRequest) {	
		init(workOrderSaveRequest);
		fbiMsgsRequest.setWorkOrderSaveRequest(workOrderSaveRequest);
	}
	
	public void setWorkOrderAddItemRequest(WorkOrderAddItemRequest workOrderAddItemRequest) {	
		init(workOrderAddItemRequest);
		fbiMsgsRequest.setWorkOrderAddItemRequest(workOrderAddItemRequest);
	}
	
	public void setInvQtyRequest(InvQtyRequest invQtyRequest) {	
		init(invQtyRequest);
		fbiMsgsRequest.setInvQtyRequest(invQtyRequest);
	}
	
	public void setUomListRequest(UomListRequest uomListRequest) {	
		init(uomListRequest);
		fbiMsgsRequest.setUomListRequest(uomListRequest);
	}
	
	public void setPartTrackingListRequest(PartTrackingListRequest partTrackingListRequest) {	
		init(partTrackingListRequest);
		fbiMsgsRequest.setPartTrackingListRequest(partTrackingListRequest);
	}
	
	public void setPrintReportRequest(PrintReportRequest printReportRequest) {	
		init(printReportRequest);
		fbiMsgsRequest.setPrintReportRequest(printReportRequest);
	}
	
	public void setVendorGetRequest(VendorGetRequest vendorGetRequest) {	
		init(vendorGetRequest);
		fbiMsgsRequest.setVendorGetRequest(vendorGetRequest);
	}
	
	public void setVendorListRequest(VendorListRequest vendorListRequest) {	
		init(vendorListRequest);
		fbiMsgsRequest.setVendorListRequest(vendorListRequest);
	}
	
	public void setVendorSaveRequest(VendorSaveRequest vendorSaveRequest) {	
		init(vendorSaveRequest);
		fbiMsgsRequest.setVendorSaveRequest(vendorSaveRequest);
	}
	
	/**
	 * A new request type follows the same two steps: call init with the request, then forward it
	 * to a matching setter that must exist on FbiMsgsRequest.
	 */
	public void setPartCostRequest(PartCostRequest partCostRequest) {	
		init(partCostRequest);
		fbiMsgsRequest.setPartCostRequest(partCostRequest);
	}
	
	/**
	 * Shared first step of every typed setter. It creates the wrapper only when it is absent, so
	 * repeated calls reuse one wrapper and a wrapper given to setFbiMsgsRequest is kept.
	 */
	private void init(FishbowlObject fishbowlObject) {
		if(fbiMsgsRequest == null) {
			fbiMsgsRequest = new FbiMsgsRequest();
		}
		// Copies the argument's jsonObjectName. If the request never set one, requestName becomes
		// null, even though a request has been attached.
		requestName = fishbowlObject.getObjectName();
	}
	
	public String getRequestName() {
		return requestName;
	}

	/**
	 * Overrides what init recorded; the next typed setter overwrites it again.
	 */
	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public FbiMsgsResponse getFbiMsgsResponse() {
		return fbiMsgsResponse;
	}

	/**
	 * getResponseCode and getResponseObject read only this field, so attaching a reply here is
	 * what makes both of them usable.
	 */
	public void setFbiMsgsResponse(FbiMsgsResponse fbiMsgsResponse) {
		this.fbiMsgsResponse = fbiMsgsResponse;
	}

	/**
	 * -1 stands for "no response wrapper attached"; otherwise the wrapper's status code is passed
	 * through unchanged.
	 */
	public int getResponseCode() {
		if(fbiMsgsResponse == null) {
			return -1;
		}
		
		return fbiMsgsResponse.getStatusCode(); 
	}
		
	/**
	 * Delegates with no null check, so a reply must be attached first; a -1 from getResponseCode
	 * means this call would throw NullPointerException. The generic bound ties the result type to
	 * the class passed in, so passing a BaseResponse subclass returns that subclass.
	 */
	public <T extends BaseResponse> T getResponseObject(Class<T> clazz) {
		return fbiMsgsResponse.getResponseObject(clazz);
	}
	
	@Override
	public String getJson() {
		// Serializes the whole envelope through GsonParser. Transient fields, meaning requestName
		// and the inherited jsonObjectName, are left out; the other fields use their annotated
		// keys.
		return GsonParser.getJson(this);
	}
}

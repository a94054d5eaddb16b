/*
 * Envelope for a server reply: a status code plus one field per known response type. Each field is
 * bound by @SerializedName to the JSON key the server uses for that reply. Gson fills whichever
 * keys are present. Callers then pull out a typed response with getResponseObject, which scans the
 * declared fields by reflection and returns the first non-null one whose declared type fits the
 * requested class. The envelope's status code is kept separately from any status code inside the
 * nested responses, and the message constructor seeds it from the message id.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * 
 * A message/response wrapper.
 * 
 */
public class FbiMsgsResponse extends FishbowlObject {
	/**
	 * Envelope-level status; the int field is never matched by getResponseObject, because int is
	 * not assignable from a class type.
	 */
	@SerializedName("statusCode")
	private int statusCode;

	
	/**
	 * Each response field stays null unless its key appears in the reply.
	 */
	@SerializedName("LoginRs")
	private LoginResponse loginResponse;
	
	@SerializedName("CompatibleRs")
	private CompatibleResponse compatibleResponse;
	
	@SerializedName("GetPickRs")
	private PickLoadResponse pickLoadResponse;
	
	@SerializedName("PickQueryRs")
	private PickSearchResponse pickSearchResponse;
	
	@SerializedName("SavePickRs")
	private PickSaveResponse pickSaveResponse;
	
	@SerializedName("LoadSORs")
	private SalesOrderLoadResponse soLoadResponse;
	
	@SerializedName("IssueSORs")
	private SalesOrderIssueResponse salesOrderIssueResponse;
	
	/**
	 * Gson matches keys by exact case, so this field fills only from UnissueSoRs, unlike the
	 * IssueSORs spelling used above.
	 */
	@SerializedName("UnissueSoRs")
	private SalesOrderUnissueResponse salesOrderUnissueResponse;
	
	@SerializedName("VoidSORs")
	private SalesOrderDeleteResponse salesOrderDeleteResponse;
	
	@SerializedName("GetSOSearchListRs")
	private SalesOrderSearchListResponse soSearchListResponse;

	@SerializedName("SaveSORs")
	private SalesOrderSaveResponse soSaveResponse;
	
	@SerializedName("PartGetRs")
	private PartGetResponse partGetResponse;
	
	@SerializedName("PartCostRs")
	private PartCostResponse partCostResponse;
	
	@SerializedName("SaveUPCRs")
	private PartSaveUpcResponse partSaveUpcResponse;
	
	@SerializedName("GetPartTrackingListRs")
	private PartTrackingListResponse partTrackingListResponse;
	
	@SerializedName("ProductGetRs")
	private ProductGetResponse productGetResponse;
	
	@SerializedName("ProductPriceRs")
	private ProductPriceResponse productPriceResponse;
	
	@SerializedName("SaveImageRs")
	private SaveImageResponse saveImageResponse;
	
	@SerializedName("GetProductListRs")
	private GetProductListResponse getProductListResponse;
	
	@SerializedName("ReceivingListRs")
	private ReceivingListResponse receivingListResponse;
	
	@SerializedName("GetReceiptRs")
	private ReceiptLoadResponse receiptLoadResponse;
	
	@SerializedName("SaveReceiptRs")
	private ReceiptSaveResponse receiptSaveResponse;
	
	@SerializedName("InvQtyRs")
	private InvQtyResponse invQtyResponse;
	
	@SerializedName("GetNextOrderNumberRs")
	private GetNextOrderNumberResponse getNextOrderNumberResponse;
	
	@SerializedName("CustomerListRs")
	private CustomerListResponse customerListResponse;
	
	@SerializedName("CustomerGetRs")
	private CustomerGetResponse customerGetResponse;
	
	@SerializedName("VendorListRs")
	private VendorListResponse vendorListResponse;
	
	@SerializedName("VendorGetRs")
	private VendorGetResponse vendorGetResponse;
	
	@SerializedName("VendorSaveRs")
	private VendorSaveResponse vendorSaveResponse;
	
	@SerializedName("TaxRateGetRs")
	private TaxRateGetResponse taxRateGetResponse;

	@SerializedName("CycleCountRs")
	private CycleCountResponse cycleCountResponse;
	
	@SerializedName("ScrapInventoryRs")
	private ScrapInventoryResponse scrapInventoryResponse;
	
	@SerializedName("LocationListRs")
	private LocationListResponse locationListResponse;
	
	/**
	 * The key LocationGroupRs, not LocationGroupListRs, fills the location-group list.
	 */
	@SerializedName("LocationGroupRs")
	private LocationGroupListResponse locationGroupListResponse;
	
	@SerializedName("StateAndCountryListRs")
	private StateAndCountryListResponse stateAndCountryListResponse;
	
	@SerializedName("CustomFieldsGetRs")
	private CustomFieldsGetResponse customFieldsGetResponse;
	
	@SerializedName("MoveRs")
	private MoveResponse moveResponse;
	
	@SerializedName("AddInventoryRs")
	private AddInventoryResponse addInventoryResponse;
	
	@SerializedName("LoadTransferOrderRs")
	private TransferOrderLoadResponse transferOrderLoadResponse;
	
	@SerializedName("PaymentTermsGetRs")
	private PaymentTermsGetResponse paymentTermsGetResponse;
	
	@SerializedName("GetPluginDataRs")
	private PluginDataGetResponse pluginDataGetResponse;
	
	@SerializedName("LocationQueryRs")
	private LocationQueryResponse locationQueryResponse;
	
	@SerializedName("MakePaymentRs")
	private MakePaymentResponse makePaymentResponse;
	
	@SerializedName("DiscountGetRs")
	private DiscountGetResponse discountGetResponse;
	
	@SerializedName("GetSystemPropertyRs")
	private GetSystemPropertyResponse getSystemPropertyResponse;
	
	@SerializedName("UserListRs")
	private UserListResponse userListResponse;
	
	@SerializedName("GetCarrierListRs")
	private CarrierListResponse carrierListResponse;
	
	@SerializedName("ShipRs")
	private ShipResponse shipResponse;
	
	@SerializedName("GetShipListRs")
	private ShipListResponse shipListResponse;
	
	@SerializedName("GetShipmentRs")
	private ShipLoadResponse shipLoadResponse;
	
	@SerializedName("SaveShipmentRs")
	private ShipSaveResponse shipSaveResponse;
	
	@SerializedName("ExecuteQueryRs")
	private ExecuteQueryResponse executeQueryResponse;
	
	@SerializedName("QuickShipRs")
	private QuickShipResponse quickShipResponse;
	
	@SerializedName("KitItemsGetRs")
	private KitItemsGetResponse kitItemsGetResponse;
	
	@SerializedName("QBClassListGetRs")
	private QbClassListResponse qbClassListResponse;

	@SerializedName("UomListRs")
	private UomListResponse uomListResponse;
	
	@SerializedName("GetWorkOrderRs")
	private WorkOrderLoadResponse workOrderLoadResponse;
	
	@SerializedName("WorkOrderListRs")
	private WorkOrderListResponse workOrderListResponse;
	
	@SerializedName("AddWorkOrderItemRs")
	private WorkOrderAddItemResponse workOrderAddItemResponse;
	
	@SerializedName("SaveWorkOrderRs")
	private WorkOrderSaveResponse workOrderSaveResponse;
	
	@SerializedName("ImportRs")
	private ImportResponse importResponse;
	
	@SerializedName("PrintReportRs")
	private PrintReportResponse printReportResponse;
	
	@SerializedName("GetPaymentListRs")
	private PaymentListResponse paymentListResponse;
	
	/**
	 * Calling this() first sets the JSON object name before the status code is copied from the
	 * message id.
	 */
	public FbiMsgsResponse(FbiMessage msg) {
		this();
		
		this.setStatusCode(msg.getId());
	}
	


	public FbiMsgsResponse() {
		super();
		setJsonObjectName("FbiMsgsRs");
	}

	/**
	 * @return the statusCode
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	/**
	 * The cast is unchecked, and erasure removes it at runtime. A field is chosen when its
	 * declared type is the requested class or a supertype of it. For example,
	 * getResponseObject(CarrierListResponse.class) returns carrierListResponse when that key was
	 * in the reply. If a subclass of a field's type were requested, the field's object could be
	 * returned under the wrong type and fail only at the caller.
	 */
	@SuppressWarnings("unchecked")
	public <T extends BaseResponse> T getResponseObject(Class<T> targetClazz) {
		// getDeclaredFields lists only fields declared on the runtime class, in no guaranteed
		// order. If two set fields both matched, which one is returned is not fixed.
		for(Field f : getClass().getDeclaredFields()) {
			if(f.getType().isAssignableFrom(targetClazz)) {
				try {
					// Reading a private field works without setAccessible, because the reflective
					// call comes from the declaring class itself.
					Object obj = f.get(this);
					if(obj != null) {
						return (T) obj;
					}
				} catch (IllegalAccessException | IllegalArgumentException e ) {
					// A reflective failure is printed and the scan moves on, so the caller sees
					// null rather than an exception.
					e.printStackTrace();
				}
			}
		}

		// Reached when no matching field is set, for example when the reply held a different kind
		// of response.
		return null;
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		return getJson();
	}
	
}

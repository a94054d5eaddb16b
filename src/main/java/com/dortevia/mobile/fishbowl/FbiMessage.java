/*
 * Maps numeric status codes from server responses to fixed English message text. Each code also
 * carries an optional Android string resource and a flag marking field-level validation errors.
 * Codes are grouped by numeric range per area: for example, the 1000s cover connection and login,
 * the 2000s parts, inventory and locations, the 4000s orders, and the 5000s receiving, picking and
 * shipping. Callers holding a raw code or a BaseResponse go through getFbiMessage, which scans
 * every constant and falls back to UNKNOWN. The static getMessage and isSuccess helpers build on
 * that lookup, and the constants hold no mutable state.
 */
package com.dortevia.mobile.fishbowl;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.response.BaseResponse;

/**
 * Each constant passes, in order, its numeric code, its English text, an Android string resource
 * id or -1, and whether it is a field validation error. Lookup goes by code, not by ordinal or
 * declaration position. Each code must stay unique, because getFbiMessage returns only the first
 * constant declared with a given code.
 */
public enum FbiMessage {
    /**
     * SUCCESS's 1000 is the single code isSuccess treats as success; every other code, known or
     * unknown, counts as failure.
     */
    SUCCESS(1000, "Success!", -1, false),
    /**
     * UNKNOWN is also what getFbiMessage returns for any unmatched code, so getting UNKNOWN back
     * does not show whether the server really sent 1001.
     */
    UNKNOWN(1001, "Unknown message received.", -1, false),
    FBI_CONNECTION_LOST(1002, "Connection to Fishbowl server was lost.", -1, false),
    REQUESTS_FAILED(1003, "Some requests had errors.", -1, false),
    DATABASE_SQL_ERROR(1004, "There was an error with the database.", -1, false),
    SERVER_SHUTDOWN(1009, "Fishbowl server has been shut down.", -1, false),
    SERVER_LOGOFF(1010, "You have been logged off the server by an " + "administrator.", -1, false),
    NOT_FOUND(1011, "Not found.", -1, false),
    GENERAL(1012, "General error.", -1, false),
    DELETE_DEPENDENCIES(1013, "Dependencies need to be deleted", -1, false),
    NO_NETWORK(1014, "Unable to establish network connection.", -1, false),
    INVALID_SUBSCRIPTION_DATE(1015, "Your subscription date is greater than your server date.", -1, false),
    FBI_COMMUNICATION_ERROR(1016, "Unable to communicate with Fishbowl", -1, false),
    MEMORY(1050, "Unable to process request. Not enough memory.", -1, false),
    VERSION_DIFFERENT(1099, "This application is running on a different version than the " + "server.", -1, false),

    LOGIN_UNKNOWN(1100, "Unknown login error occurred.", -1, false),
    LOGIN_IA_IN_USE(1109, "This integrated application registration key is already in use.", -1, false),
    LOGIN_NEW_IA(1110, "A new integrated application has been added to Fishbowl. Please " +
            "contact the Fishbowl administrator to approve this integrated application.", -1, false),
    LOGIN_BAD_IA_KEY(1111, "This integrated application registration key does not match.", -1, false),
    LOGIN_IA_NOT_APPROVED(1112, "This integrated application has not been approved by the " + "Fishbowl administrator.", -1, false),
    LOGIN_BAD_LOGIN(1120, "Invalid username or password.", -1, false),
    LOGIN_BAD_TICKET(1130, "Invalid ticket passed to Fishbowl server.", -1, false),
    LOGIN_BAD_KEY(1131, "Invalid ticket key passed to Fishbowl server.", -1, false),
    IMPROPER_INIT_TOKEN(1140, "Initialization token is not correct type.", -1, false),
    REQUEST_INVALID(1150, "Request was invalid.", -1, false),
    RESPONSE_INVALID(1161, "Response was invalid.", -1, false),
    LOGIN_LIMIT(1162, "The login limit has been reached for the server's key.", -1, false),
    CUSTOM_FIELD_INVALID(1200, "Custom field is invalid.", -1, false),
    /**
     * Texts holding {0} or {1} are returned with the placeholders still in them; nothing in this
     * enum fills them in, so text shown as is will display the braces.
     */
    MEMO_NOT_FOUND(1300, "Was not able to find the memo {0}.", -1, false),
    MEMO_INVALID(1301, "The memo was invalid.", -1, false),
    ORDER_HISTORY_NOT_FOUND(1400, "Was not able to find the order history.", -1, false),
    ORDER_HISTORY_INVALID(1401, "The order history was invalid.", -1, false),
    IMPORT_MALFORMED(1500, "The import was not properly formed.", -1, false),
    IMPORT_NOT_SUPPORTED(1501, "That import type is not supported.", -1, false),
    FILE_NOT_FOUND(1502, "File not found.", -1, false),
    EXPORT_NOT_SUPPORTED(1503, "That export type is not supported.", -1, false),
    FILE_WRITE_ERROR(1504, "Unable to write to file.", -1, false),
    IMPORT_DATA_WRONG_TYPE(1505, "The import data was of the wrong type.", -1, false),
    IMPORT_NO_HEADER(1506, "Import requires a header.", -1, false),
    USER_GENERAL(1600, "Unable to load the user.", -1, false),
    USER_NOT_FOUND(1601, "Unable to find the user.", -1, false),

    /**
     * PART_NOT_FOUND and PRODUCT_NOT_FOUND are the only constants carrying a real string resource,
     * R.string.error_not_found; every other constant passes -1.
     */
    PART_NOT_FOUND(2000, "Was not able to find the part {0}.", R.string.error_not_found, true) ,
    PART_INVALID(2001, "The part was invalid.", -1, false),
    PART_NOT_UNIQUE(2002, "Was not able to find a unique part.", -1, false),
    PART_BOM_ERROR(2003, "BOM had an error on the part", -1, false),
    /**
     * isFieldValidation is true for exactly seven constants: PART_NOT_FOUND, PART_INACTIVE,
     * PART_NON_INVENTORY, PRODUCT_NOT_FOUND, PRODUCT_INACTIVE, LOCATION_NOT_FOUND and
     * VENDOR_NOT_FOUND.
     */
    PART_INACTIVE(2004, "Part is inactive", -1, true),
    PART_NON_INVENTORY(2005, "Part is a non-inventory type", -1, true),
    PRODUCT_NOT_FOUND(2100, "Was not able to find the product {0}.", R.string.error_not_found, true),
    PRODUCT_INVALID(2101, "The product was invalid.", -1, false),
    PRODUCT_NOT_UNIQUE(2102, "The product is not unique", -1, false),
    KIT_INVALID(2120, "The kit item was invalid.", -1, false),
    ASSOC_PRODUCT_INVALID(2121, "The associated product was invalid.", -1, false),
    PRODUCT_INACTIVE(2122, "Product is inactive.", -1, true),

    YIELD_FAILED(2200, "Yield failed.", -1, false),
    COMMIT_FAILED(2201, "Commit failed.", -1, false),
    ADD_INV_FAILED(2202, "Add initial inventory failed.", -1, false),
    QTY_COMMITTED(2203, "Cannot adjust committed inventory.", -1, false),
    QTY_INVALID(2204, "Invalid quantity.", -1, false),
    QTY_LESS_THAN_ZERO(2205, "Quantity must be greater than zero.", -1, false),
    SN_COMMITTED(2206, "Serial number {0} already committed.", -1, false),
    NOT_INVENTORY_PART(2207, "Part {0} is not an inventory part.", -1, false),
    QTY_NOT_AVAIL_IN_LOCATION(2208, "Not enough available quantity in {0}.", -1, false),
    MOVE_FAILED(2209, "Move failed.", -1, false),
    CYCLE_FAILED(2210, "Cycle count failed.", -1, false),

    TAG_NOT_FOUND(2300, "Was not able to find the tag number {0}.", -1, false),
    TAG_INVALID(2301, "The tag was invalid.", -1, false),
    TAG_MOVE_FAIL(2302, "The tag move failed.", -1, false),
    TAG_SAVE_FAIL(2303, "Was not able to save tag number {0}.", -1, false),
    TAG_AVAIL_QTY(2304, "Not enough available inventory in tag number {0}.", -1, false),
    TAG_LOCATION(2305, "Tag number {0} is a location.", -1, false),

    UOM_INVALID(2400, "Invalid UOM.", -1, false),
    UOM_NOT_FOUND(2401, "UOM {0} not found.", -1, false),
    UOM_INTEGER_NONINT_VALUE(2402, "Integer UOM {0} cannot have non-integer quantity.", -1, false),
    UOM_INCOMPATABLE(2403, "The UOM is not compatible with the part's base UOM.", -1, false),
    UOM_CANNOT_CONVERT(2404, "Cannot convert to the requested UOM", -1, false),
    /**
     * Shares its text with UOM_CANNOT_CONVERT, so the two can only be told apart by code (2404
     * versus 2405), not by message.
     */
    UOM_CANNOT_CONVERT_RESET_PRODUCT_NUM(2405, "Cannot convert to the requested UOM", -1, false),
    UOM_NOT_INTEGRAL(2406, "The quantity must be a whole number.", -1, false),
    UOM_CONVERSION_NOT_INTEGRAL(2407, "The UOM conversion for the quantity must be a whole number.", -1, false),

    TRACKING_INVALID(2500, "The tracking is not valid.", -1, false),
    PART_TRACKING_NOT_FOUND(2501, "Part tracking not found.", -1, false),
    PART_TRACKING_NAME_REQUIRED(2502, "The part tracking name is required.", -1, false),
    PART_TRACKING_NAME_DUPLICATE(2503, "The part tracking name ''{0}'' is already in use.", -1, false),
    PART_TRACKING_ABBR_REQUIRED(2504, "The part tracking abbreviation is required.", -1, false),
    PART_TRACKING_ABBR_DUPLICATE(2505, "The part tracking abbreviation ''{0}'' is already in " + "use.", -1, false),
    PART_TRACKING_IN_USE(2506, "The part tracking ''{0}'' is in use or was used and cannot be deleted.", -1, false),
    SERIAL_NOT_FOUND(2510, "Serial number is missing.", -1, false),
    SERIAL_NULL(2511, "Serial number is null.", -1, false),
    SERIAL_DUPLICATE(2512, "Duplicate serial number.", -1, false),
    SERIAL_INVALID(2513, "The serial number is not valid.", -1, false),
    TRACKING_NOT_EQUAL(2514, "Tracking is not equal.", -1, false),
    TRACKING_NOT_FOUND(2515, "The tracking ''{0}'' was not found in location " + "''{1}' " + "or is committed to another order.", -1, false),

    LOCATION_NOT_FOUND(2600, "Location {0} not found.", -1, true),
    LOCATION_INVALID(2601, "Invalid location.", -1, false),
    /**
     * LOCATIONGROUP_NOT_FOUND (2602) and LOCATION_GROUP_NOT_FOUND (2700) are separate codes with
     * different texts; use the one whose code matches what the server sends.
     */
    LOCATIONGROUP_NOT_FOUND(2602, "Location group {0} not found.", -1, false),
    LOCATION_CUST_NOT_FOUND(2603, "Default customer not specified for location {0}.", -1, false),
    LOCATION_VEND_NOT_FOUND(2604, "Default vendor not specified for location {0}.", -1, false),
    DEF_LOCATION_NOT_FOUND(2605, "Default location for part {0} not found.", -1, false),
    LOCATION_NOT_PICKABLE(2606, "{0} is not a pickable location.", -1, false),
    LOCATION_NOT_RECEIVABLE(2607, "{0} is not a receivable location.", -1, false),

    LOCATION_GROUP_NOT_FOUND(2700, "Location group not found.", -1, false),
    LOCATION_GROUP_INVALID(2701, "Invalid location group.", -1, false),
    LOCATION_GROUP_NO_ACCESS(2702, "User does not have access to location group {0}.", -1, false),

    CUSTOMER_NOT_FOUND(3000, "Customer {0} not found.", -1, false),
    CUSTOMER_INVALID(3001, "Customer is invalid.", -1, false),
    CUSTOMER_NEEDS_ADDRESS(3002, "Customer {0} must have a default main office address.", -1, false),

    VENDOR_NOT_FOUND(3100, "Vendor {0} not found.", -1, true),
    VENDOR_INVALID(3101, "Vendor is invalid.", -1, false),

    ADDRESS_NOT_FOUND(3300, "OrderAddress not found", -1, false),
    ADDRESS_INVALID(3301, "Invalid address", -1, false),

    GENERAL_PO_ERROR(4000, "There was an error loading PO {0}.", -1, false),
    INVALID_STATUS(4001, "Unknown status {0}.", -1, false),
    UNKNOWN_CARRIER(4002, "Unknown carrier {0}.", -1, false),
    UNKNOWN_CLASS(4003, "Unknown QuickBooks class {0}.", -1, false),
    NO_PO_NUMBER(4004, "PO does not have a PO number. Please turn on the auto-assign PO number " + "option in the purchase order module options.", -1, false),
    DUPLICATE_ORDER_NUMBER(4005, "Duplicate order number {0}.", -1, false),
    CONFIGURABLE_PART_PO(4006, "Cannot create PO with configurable parts: {0}.", -1, false),
    NO_VENDOR_NUMBER(4007, "The following parts were not added to the purchase order. They " + "have no default vendor: ", -1, false),
    INVALID_TYPE(4008, "Unknown type {0}.", -1, false),

    GENERAL_SO_ERROR(4100, "There was an error loading SO {0}.", -1, false),
    UNKNOWN_SALESMAN(4101, "Unknown salesman {0}.", -1, false),
    UNKNOWN_TAX_RATE(4102, "Unknown tax rate {0}.", -1, false),
    CONFIGURABLE_PART_SO(4103, "Cannot create SO with configurable parts: {0}.", -1, false),
    SO_ITEM_INVALID(4104, "The sales order item is invalid: {0}.", -1, false),
    SO_AUTO_NUMBER(4105, "SO does not have a SO number. Please turn on the auto-assign SO " + "numbers option in the sales order module options.", -1, false),
    SO_KIT(4106, "Cannot create SO with kit products", -1, false),
    SO_KIT_FOLLOW_HEADER(4107, "A kit item must follow a kit header.", -1, false),
    SO_NOT_FOUND(4108, "Sales order cannot be found.", -1, false),

    BOM_GENERAL_ERROR(4200, "There was an error loading BOM {0}.", -1, false),
    BOM_NOT_FOUND(4201, "Bill of materials cannot be found.", -1, false),
    BOM_DUPLICATE_NUMBER(4202, "Duplicate BOM number {0}.", -1, false),
    BOM_NOT_UP_TO_DATE(4203, "The bill of materials is not up to date and must be reloaded.", -1, false),
    BOM_SAVE_ERROR(4204, "Bill of materials was not saved.", -1, false),
    BOM_IN_USE(4205, "Bill of materials is in use and cannot be deleted", -1, false),
    CONFIGURATION_INVALID(4206, "requires a raw good and a finished good, or a repair.", -1, false),
    CONFIGURATION_RECURSIVE(4207, "This change would make this a recursive bill of materials.", -1, false),

    MO_GENERAL_ERROR(4210, "There was an error loading MO {0}.", -1, false),
    MO_NOT_FOUND(4211, "Manufacture order cannot be found.", -1, false),
    MO_DUPLICATE_NUMBER(4212, "No manufacture order was created. Duplicate order number {0}.", -1, false),
    MO_NOT_UP_TO_DATE(4213, "The manufacture order is not up to date and must be reloaded.", -1, false),
    MO_SAVE_ERROR(4214, "Manufacture order was not saved.", -1, false),
    MO_CLOSED_ERROR(4215, "Manufacture order is closed and cannot be modified.", -1, false),

    WO_GENERAL_ERROR(4220, "There was an error loading WO {0}.", -1, false),
    WO_NOT_FOUND(4221, "Work order cannot be found.", -1, false),
    WO_DUPLICATE_NUMBER(4222, "Duplicate work order number {0}.", -1, false),
    WO_NOT_UP_TO_DATE(4223, "The work order is not up to date and must be reloaded.", -1, false),
    WO_SAVE_ERROR(4224, "Work order was not saved.", -1, false),

    TO_GENERAL_ERROR(4300, "There was an error loading TO {0}.", -1, false),
    TO_INVALID_STATUS(4301, "Unknown status {0}.", -1, false),
    TO_UNKNOWN_CARRIER(4302, "Unknown carrier {0}.", -1, false),
    TO_NOT_FOUND(4303, "Transfer order cannot be found.", -1, false),
    TO_NUMBER(4304, "TO does not have a TO number. Please turn on the auto-assign TO number " +
            "option in the Transfer Order module options.", -1, false),
    TO_DUPLICATE_ORDER_NUMBER(4305, "Duplicate order number {0}.", -1, false),
    TO_INVALID_TYPE(4306, "Unknown type {0}.", -1, false),
    TO_SAVE_ERROR(4307, "Transfer order was not saved.", -1, false),
    TO_NOT_UP_TO_DATE(4308, "The transfer order is not up to date and must be reloaded.", -1, false),

    GENERAL_RECEIVING_ERROR(5000, "There was a receiving error.", -1, false),
    RECEIVE_TICKET_INVALID(5001, "Receive ticket invalid.", -1, false),
    MISSING_PO_ITEM(5002, "Could not find a line item for part number {0}.", -1, false),
    MISSING_SO_ITEM(5003, "Could not find a line item for product number {0}.", -1, false),
    INVALID_RECEIVE_TYPE(5004, "Not a valid receive type.", -1, false),
    RECEIPT_NOT_UP_TO_DATE(5005, "The receipt is not up to date and must be reloaded.", -1, false),
    MISSING_RECEIVE_LOCATION(5006, "A location is required to receive this part. Part num: " +
            "{0}", -1, false),
    INVALID_RECEIVE_QTY(5007, "Cannot receive or reconcile more than the quantity ordered on " +
            "a TO.", -1, false),
    RECEIPT_NOT_FOUND(5008, "Receipt not found {0}.", -1, false),

    PICK_INVALID(5100, "Pick invalid", -1, false),
    PICK_NOT_FOUND(5101, "Pick not found {0}.", -1, false),
    PICK_SAVE_ERROR(5102, "Pick not saved.", -1, false),
    PICK_ORDER_TYPE_ERROR(5103, "An order on pick {0} has a problem.", -1, false),
    PICK_ITEM_NOT_FOUND(5104, "Pick item not found {0}.", -1, false),
    PICK_QUANTITY_NOT_EQUAL(5105, "Could not finalize pick. Quantity is not correct.", -1, false),
    PICK_NOT_UP_TO_DATE(5106, "The pick is not up to date and must be reloaded.", -1, false),
    PARTS_DO_NOT_MATCH(5107, "The part in tag {0} does not match part {1}.", -1, false),
    SLOT_MISMATCH(5108, "Incorrect slot for this item. Item must be placed with others for " +
            "this order.", -1, false),
    SN_COUNT_NOT_EQUAL(5109, "Wrong number of serial numbers sent for pick.", -1, false),
    PICK_ITEM_NOT_STARTED(5110, "Pick items must be started to assign tag.", -1, false),
    LOCATION_GROUP_DIFF_SO(5111, "Order must be picked from location group {0}.", -1, false),
    NOT_PLF_LOCATION(5112, "The item must be picked from {0}.", -1, false),

    SHIPMENT_INVALID(5200, "Shipment invalid", -1, false),
    SHIPMENT_NOT_FOUND(5201, "Shipment not found", -1, false),
    SHIPMENT_STATUS(5202, "Shipment status error", -1, false),
    SHIP_GENERAL_ERROR(5203, "Unable to process shipment.", -1, false),
    CARRIER_NOT_FOUND(5204, "Carrier not found {0}.", -1, false),
    SHIPMENT_ALREADY_SHIPPED(5205, "The shipment {0} has already been shipped.", -1, false),
    SHIPMENT_CUSTOMER_HOLD(5206, "Cannot ship order {0}. The customer has a ship hold.", -1, false),
    SHIPMENT_VENDOR_HOLD(5207, "Cannot ship order {0}. The vendor has a ship hold.", -1, false),

    GENERAL_RMA_ERROR(5300, "Could not load RMA.", -1, false),

    GENERAL_PAYMENT_ERROR(5400, "Could not take payment.", -1, false),

    CALENDAR_GENERAL_ERROR(5500, "Could not load the calendar.", -1, false),
    CALENDAR_NOT_FOUND(5501, "Could not find the calendar.", -1, false),
    CALENDAR_SAVE_ERROR(5502, "Could not save the calendar.", -1, false),
    CALENDAR_DELETE_ERROR(5503, "Could not delete the calendar.", -1, false),
    CALENDAR_ACTIVITY_NOT_FOUND(5504, "Could not find the calendar activity.", -1, false),
    CALENDAR_ACTIVITY_SAVE_ERROR(5505, "Could not save the calendar activity.", -1, false),
    CALENDAR_ACTIVITY_DELETE_ERROR(5506, "Could not delete the calendar activity.", -1, false),
    CALENDAR_ACTIVITY_DATE_ERROR(5507, "The start date must be before the stop date.", -1, false),

    ACCOUNT_INVALID(6000, "Account invalid", -1, false),
    DISCOUNT_INVALID(6001, "Discount invalid", -1, false),
    TAXRATE_INVALID(6002, "Tax rate invalid", -1, false),
    ACCOUNTING_CONNECTION_FAILED(6003, "Accounting connection failed", -1, false),
    /**
     * No constant uses 6004, so a response carrying that code resolves to UNKNOWN.
     */
    ACCOUNTING_NOT_DEFINED(6005, "Accounting system not defined", -1, false),
    ACCOUNTING_CONNECTION_NULL_RESULT(6006, "Accounting brought back a null result", -1, false) ,
    ACCOUNTING_SYNC_ERROR(6007, "Accounting synchronization error", -1, false),
    ACCOUNTING_EXPORT_ERROR(6008, "The export failed", -1, false),
    ACCOUNTING_MULTI_CURRENCY_MISMATCH(6009, "Fishbowl and Quickbooks multiple currency " +
            "features don't match", -1, false),

    CLASS_NOT_UNIQUE(6100, "Class already exists", -1, false),

    PR_GENERAL_ERROR(7000, "Pricing rule error", -1, false),
    PR_NOT_FOUND(7001, "Pricing rule not found", -1, false),
    PR_NOT_UNIQUE(7002, "The pricing rule name is not unique", -1, false),

    UNKNOWN_FOB(8000, "Unknown FOB {0}.", -1, false);

    /**
     * The numeric status code matched against BaseResponse.getStatusCode by the lookup helpers.
     */
    private final int id;
    /**
     * Hard-coded English text that does not follow the device locale; only resourceId points at an
     * Android resource.
     */
    private final String message;
    /**
     * Android string resource id, or -1 where no resource is attached.
     */
    private final int resourceId;
    private final boolean isFieldValidation;

    /**
     * Runs once per constant when the enum class is initialized; all four fields are final, so the
     * constants never change afterwards.
     */
    FbiMessage(int id, String message, int resourceId, boolean isFieldValidation) {
        this.id = id;
        this.message = message;
        this.resourceId = resourceId;
        this.isFieldValidation = isFieldValidation;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFieldValidation() {
        return isFieldValidation;
    }

    /**
     * Returns -1 for every constant except the two not-found entries noted above. Check for -1
     * before handing the value to a resource lookup such as Context.getString, which throws
     * Resources.NotFoundException for an id that does not exist.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches. values()
     * returns a fresh copy of the constant array on each call, so every lookup allocates and costs
     * time proportional to the number of constants. For example, getFbiMessage(2404) returns
     * UOM_CANNOT_CONVERT, while getFbiMessage(6004) or getFbiMessage(0) returns UNKNOWN; the
     * result is never null.
     */
    public static FbiMessage getFbiMessage(int id) {
        for (FbiMessage fbiMessage : FbiMessage.values()) {
            if (fbiMessage.getId() == id) {
                return fbiMessage;
            }
        }
        // Falling back instead of returning null lets callers chain getMessage or getResourceId on
        // the result without a null check.
        return UNKNOWN;
    }

    /**
     * getMessage(1120) returns "Invalid username or password."; any unmatched code returns
     * UNKNOWN's text, "Unknown message received."
     */
    public static String getMessage(int id) {
        return getFbiMessage(id).getMessage();
    }

    /**
     * Throws NullPointerException if baseResponse is null, since getStatusCode is called on it
     * directly.
     */
    public static String getMessage(BaseResponse baseResponse) {
        return getMessage(baseResponse.getStatusCode());
    }

    /**
     * Compares directly against SUCCESS's code without a lookup, so isSuccess(1000) is true and
     * any other value, matched or not, is false.
     */
    public static boolean isSuccess(int id) {
        return SUCCESS.getId() == id;
    }

    /**
     * Like the getMessage overload, throws NullPointerException on a null baseResponse.
     */
    public static boolean isSuccess(BaseResponse baseResponse) {
        return isSuccess(baseResponse.getStatusCode());
    }
    /**
     * An overload, not an override of Object.equals: SUCCESS.equals(1000) is true. An Integer
     * argument binds to the inherited equals(Object) instead, because Java prefers a method that
     * needs no unboxing, and that returns false for any Integer.
     */
    public boolean equals(int id){
        return getId() == id;
    }
}

/*
 * Extends the Amplitude Android client with typed module, event, property and payment names, and
 * sends events through overloads of log that call the inherited track. Module-scoped events are
 * named by joining the module's string and the event's string, so PICK with PICK_STARTED is
 * tracked as "pickStarted". Properties are passed only when the map is non-null and non-empty;
 * otherwise the event is tracked with no properties.
 */
package com.dortevia.mobile

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

class FbAmplitude(configuration: Configuration) : Amplitude(configuration) {

    enum class Module(val string: String) {
        PICK("pick"),
        PACK("pack"),
        SHIP("ship"),
        SHIPPING_LABELS("shippingLabels"),
        RECEIVE("receive"),
        MOVE("move"),
        ADD_INVENTORY("addInventory"),
        SCRAP("scrap"),
        CYCLE("cycle"),
        PART("part"),
        WORK_ORDER("workOrder"),
        SALES_ORDER("salesOrder"),
        DELIVERY("delivery"),
        LOCATION("location"),
        PURCHASE_ORDER("purchaseOrder")
    }

    /**
     * Several constants share a string, such as PICK_SUCCEEDED, SHIP_SUCCEEDED and PACK_SUCCEEDED,
     * which are all "Succeeded", so only the module prefix added by log(module, event, ...) tells
     * them apart.
     */
    enum class Event(val string: String) {
        MODULE_SELECTED("ModuleSelected"),
        ORDER_SAVED("order saved"),
        ORDER_DISMISSED("order dismissed"),
        APP_STARTED("appStarted"),
        APP_SHUT_DOWN("appShutDown"),
        PICK_STARTED("Started"),
        PICK_CANCELLED("Cancelled"),
        PICK_SUCCEEDED("Succeeded"),
        PICK_FAILED("Failed"),
        PICK_ITEM_QUEUED_MANUAL("ItemQueuedManual"),
        PICK_ITEM_QUEUED_SCAN("ItemQueuedScan"),
        SHIP_SUCCEEDED("Succeeded"),
        SHIP_FAILED("Failed"),
        PACK_STARTED("Started"),
        PACK_CANCELLED("Cancelled"),
        PACK_SUCCEEDED("Succeeded"),
        PACK_FAILED("Failed"),
        PACK_ITEM_QUEUED_MANUAL("ItemQueuedManual"),
        PACK_ITEM_QUEUED_SCAN("ItemQueuedScan"),
        PACK_CARTON_CREATED("CartonCreated"),
        SALES_ORDER_CREATE("Create"),
        SALES_ORDER_CREATE_SUCCEEDED("CreateSucceeded"),
        SALES_ORDER_DELETED("Delete"),
        SALES_ORDER_QUEUED_SCAN("QueuedScan"),
        SALES_ORDER_QUEUED_MANUAL("QueuedManual"),
        SALES_ORDER_PAYMENT("Payment"),
        SALES_ORDER_ISSUED("Issued"),
        SALES_ORDER_FULFILLED("Fulfilled"),
    }

    /**
     * Used as keys in property maps; some hold spaces, such as "Error Code", and are sent exactly
     * as written.
     */
    enum class PropertyKey(val string: String) {
        PICK_NUMBER("pickNumber"),
        PART_NUMBER("partNumber"),
        PART_NUMBERS("partNumbers"),
        SHIP_NUMBER("shipNumber"),
        PACK_NUMBER("packNumber"),
        CARTON_NAME("cartonName"),
        ORDER_NUMBER("orderNumber"),
        METHOD("method"),
        MERCHANT("merchant"),
        ERROR("error"),
        ERROR_CODE("Error Code"),
        SERVER_VERSION("Server Version")
    }

    enum class PaymentMethod(val string: String) {
        CASH("cash"),
        CHECK("check"),
        CREDIT("credit")
    }

    enum class PaymentMerchant(val string: String) {
        MANUAL("manual"),
        CLOVER("clover"),
        STAX("stax")
    }


    /**
     * An empty map is treated like null. For example, SALES_ORDER with SALES_ORDER_PAYMENT is
     * tracked as "salesOrderPayment".
     */
    fun log(
        module: Module,
        event: Event,
        properties: Map<String, Any>?,
    ) {
        val eventString = "${module.string}${event.string}"
        if (properties != null && properties.isNotEmpty()) {
            track(eventString, properties)
        } else {
            track(eventString)
        }
    }

    /**
     * Tracks the prefixed event name with no properties.
     */
    fun log(
        module: Module,
        event: Event,
    ) {
        log(module, event, null)
    }

    /**
     * Adds no module prefix, so a shared string such as "Failed" is tracked as-is. This overload
     * accepts only string property values.
     */
    fun log(
        event: Event,
        properties: Map<String, String>?,
    ) {
        if (properties != null && properties.isNotEmpty()) {
            track(event.string, properties)
        } else {
            track(event.string)
        }
    }

    fun log(
        event: Event,
    ) {
        track(event.string)
    }

    /**
     * Takes a raw event name that goes through none of the enums.
     */
    fun log(
        string: String,
    ) {
        track(string)
    }
}

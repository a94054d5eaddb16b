/*
 * Describes the JSON body of an inventory move; it has the same fields as CycleInventoryRequest,
 * plus sourceLocation next to location, and both are Location id objects.
 */
package com.dortevia.mobile.objects.request.rest

import com.dortevia.mobile.util.Quantity
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, fields left null are omitted from the serialized JSON.
 */
data class MoveInventoryRequest(
        @SerializedName("date") var date: String? = null,
        @SerializedName("note") var note: String? = null,
        @SerializedName("uom") var uom: Uom? = null,
        @SerializedName("quantity") var quantity: Quantity? = null,
        @SerializedName("trackingItems") var trackingItems: List<TrackingItem>? = null,
        @SerializedName("sourceLocation") var sourceLocation: Location? = null,
        @SerializedName("location") var location: Location? = null,
        @SerializedName("class") var inventoryAdjustmentClass: InventoryAdjustmentClass? = null,
        @SerializedName("customer") var customer: Customer? = null

)

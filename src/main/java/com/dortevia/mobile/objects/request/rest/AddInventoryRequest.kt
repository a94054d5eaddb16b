/*
 * Holds the fields of an inventory addition for Gson to map to JSON. Each property is bound to its
 * JSON key by SerializedName and defaults to null.
 */
package com.dortevia.mobile.objects.request.rest

import com.dortevia.mobile.util.Money
import com.dortevia.mobile.util.Quantity
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" is a Kotlin keyword, so its property is named inventoryAdjustmentClass and
 * mapped back to "class" by SerializedName.
 */
data class AddInventoryRequest(
        @SerializedName(value = "date")
        var date: String? = null,
        @SerializedName(value = "note")
        var note: String? = null,
        @SerializedName(value = "uom")
        var uom: Uom? = null,
        @SerializedName(value = "quantity")
        var quantity: Quantity? = null,
        @SerializedName(value = "trackingItems")
        var trackingItems: List<TrackingItem>? = null,
        @SerializedName(value = "unitCost")
        var unitCost: Money? = null,
        @SerializedName(value = "location")
        var location: Location? = null,
        @SerializedName(value = "class")
        var inventoryAdjustmentClass: InventoryAdjustmentClass? = null,
        @SerializedName(value = "customer")
        var customer: Customer? = null
)

/*
 * Represents an adjustment class as a JSON object holding only its id.
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class InventoryAdjustmentClass(
        @SerializedName("id") val id: Int? = null
)

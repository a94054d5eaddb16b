/*
 * Tracking entry with an optional value and optional serial boxes; serialBoxes goes under the JSON
 * key "serialNumbers".
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class TrackingItem(
    @SerializedName("partTracking")
    var partTracking: PartTracking? = null,
    @SerializedName("serialNumbers")
    var serialBoxes: List<SerialBox>? = null,
    @SerializedName("value")
    var value: String? = null
)

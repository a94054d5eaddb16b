/*
 * Pairs a serial value with its part tracking; both must be given when an instance is built.
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class SerialNumber(
    @SerializedName("partTracking")
    var partTracking: PartTracking,
    @SerializedName("value")
    var value: String
)

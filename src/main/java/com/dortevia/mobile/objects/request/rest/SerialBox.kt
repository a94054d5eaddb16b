/*
 * Groups serial numbers into one required list under the JSON key "numbers".
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class SerialBox(
    @SerializedName("numbers")
    var numbers: List<SerialNumber>
)

/*
 * Refers to a location in a request as a JSON object with only an id.
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("id") var id: Int? = null
)

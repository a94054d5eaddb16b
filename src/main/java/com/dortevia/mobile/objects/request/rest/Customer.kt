/*
 * Holds only a customer id, which Gson maps under the key "id".
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class Customer(
        @SerializedName(value = "id")
        var id: Int? = null
)

/*
 * Holds a tracking id; unlike its sibling classes, id is non-null and has no default.
 */
package com.dortevia.mobile.objects.request.rest

import com.google.gson.annotations.SerializedName

data class PartTracking(
        @SerializedName("id") var id: Int
)

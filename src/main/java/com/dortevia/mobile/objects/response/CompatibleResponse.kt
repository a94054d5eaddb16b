/*
 * Holds the server's compatibility flag and license from JSON keys Compatible and License, sets
 * the inherited jsonObjectName to CompatibleRs, and makes toString return the same GsonParser text
 * as getJson.
 */
package com.dortevia.mobile.objects.response

import com.dortevia.mobile.objects.general.LicenseType
import com.dortevia.mobile.util.GsonParser
import com.google.gson.annotations.SerializedName

/**
 * JSON response telling whether the server is compatible and which license it has
 * */
class CompatibleResponse : BaseResponse() {
    /**
     * Stays false when the key is absent.
     */
    @SerializedName("Compatible")
    var isCompatible: Boolean = false
    @SerializedName("License")
    var licenseType: LicenseType? = null

    init {
        jsonObjectName = "CompatibleRs"
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun getJson(): String {
        return GsonParser.getJson(this)
    }

    override fun toString(): String {
       return json
    }
}

/*
 * Carries the unit list and conversion list from JSON keys UOM and UOMConversion, sets the
 * inherited jsonObjectName to UomListRs, and makes toString return the same GsonParser text as
 * getJson.
 */
package com.dortevia.mobile.objects.response

import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.objects.uom.UomConversion
import com.dortevia.mobile.util.GsonParser
import com.google.gson.annotations.SerializedName

class UomListResponse : BaseResponse() {
    @SerializedName("UOMConversion")
    var conversionList: List<UomConversion>? = null
    @SerializedName("UOM")
    var uomList: List<Uom>? = null

    init {
        jsonObjectName = "UomListRs"
    }

    /**
     * Lets Java callers see the checked exception.
     */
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

/*
 * Gson holder that maps the top-level "FbiJson" key to an FbiJson object.
 */
package com.dortevia.mobile.objects

import com.google.gson.annotations.SerializedName

class FbiJsonWrapper {
    @SerializedName("FbiJson")
    var fbiJson: FbiJson? =null
}

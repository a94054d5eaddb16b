/*
 * Formats a carton's dimensions as length x width x height plus the UOM code, or a fixed resource
 * string when none is set.
 */
package com.dortevia.mobile.objects.ship

import android.content.res.Resources
import com.dortevia.mobile.R

fun ShipCarton.getDimensionString(resources: Resources): String {
    return if (!hasLength() && !hasWidth() && !hasHeight()) {
        resources.getString(R.string.ship_no_dimensions)
    } else "$length" + "x" + "$width" + "x" + "$height" + " " + lengthUom.code
}

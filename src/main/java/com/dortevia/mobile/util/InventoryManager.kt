/*
 * Converts local tracking items into REST request items, one for each input item and in the same
 * order. Placeholder values become nulls, and each serial box is turned into a list of serial
 * numbers.
 */
package com.dortevia.mobile.util

import com.dortevia.mobile.objects.request.rest.PartTracking
import com.dortevia.mobile.objects.request.rest.SerialBox
import com.dortevia.mobile.objects.request.rest.SerialNumber
import com.dortevia.mobile.objects.tracking.TrackingItem
import com.dortevia.mobile.objects.request.rest.TrackingItem as RestTrackingItem

fun List<TrackingItem>.toRESTTrackingItems(): List<RestTrackingItem> {
    return map {
        // An ID of -1 is a placeholder: it becomes null, so the request carries no PartTracking.
        val trackingId = it.partTracking.id.takeIf { id -> id != -1 }
        // An empty track value is sent as null, not as "".
        val trackValue = it.trackValue.takeIf { value -> value != "" }

        RestTrackingItem(
                if (trackingId != null) PartTracking(trackingId) else null,
                it.serialBoxList.map { box ->
                    SerialBox(
                            box.serialNumberList?.serialNumber?.map { number ->
                                SerialNumber(
                                        PartTracking(number.partTracking.id),
                                        number.number
                                )
                            } ?: emptyList()
                    )
                },
                trackValue
        )
    }
}

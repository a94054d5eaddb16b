/*
 * Turns each PartTracking into a label by calling toString on tracking.name.
 */
package com.dortevia.mobile

import com.dortevia.mobile.objects.tracking.PartTracking

internal object AddSerialNumberDialogOnCreateViewClosure : (PartTracking) -> CharSequence {
    // used to generate part tracking labels
    override fun invoke(tracking: PartTracking): CharSequence {
        return tracking.name.toString()
    }
}

/*
 * Gives a part tracking entry's name in string form as its display text.
 */
package com.dortevia.mobile

import com.dortevia.mobile.objects.tracking.PartTracking

object SerialNumberSelectionDialogOnCreateViewClosure1x1 : (PartTracking) -> CharSequence {

    override fun invoke(tracking: PartTracking): CharSequence = tracking.name.toString()
}

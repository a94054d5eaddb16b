/*
 * Int delegate that shows each assigned value as a drawable resource id on the selector's alert
 * image; constructing it does not set the image.
 */
package com.dortevia.mobile.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GroupTrackingSelectorSpecialInlinedObservableClosure4(
    initialValue: Int,
    private val selector: GroupTrackingSelector
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        selector.binding.alert.setImageResource(newValue)
    }
}

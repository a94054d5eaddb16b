/*
 * Int delegate that applies each assigned value to the selector's lower label as a string resource
 * id; the starting value is not applied.
 */
package com.dortevia.mobile.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GroupTrackingSelectorSpecialInlinedObservableClosure8(
    initialValue: Int,
    private val selector: GroupTrackingSelector
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        selector.binding.textLowerLabel.setText(newValue)
    }
}

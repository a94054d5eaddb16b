/*
 * Status delegate that restyles the selector after every assignment: icon and label ids come from
 * the status, then enabled state, panel visibility and chevron follow; creating it with an initial
 * status does nothing visible.
 */
package com.dortevia.mobile.ui

import android.view.View
import com.dortevia.mobile.ui.GroupTrackingSelector.GroupTrackingSelectorStatus
import com.dortevia.mobile.ui.GroupTrackingSelector.GroupTrackingSelectorStatus.NO_INVENTORY_AVAILABLE
import com.dortevia.mobile.ui.GroupTrackingSelector.GroupTrackingSelectorStatus.NO_TRACKING_GROUP_SELECTED
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GroupTrackingSelectorSpecialInlinedObservableClosure9(
    initialValue: GroupTrackingSelectorStatus,
    private val selector: GroupTrackingSelector
) : ObservableProperty<GroupTrackingSelectorStatus>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: GroupTrackingSelectorStatus,
        newValue: GroupTrackingSelectorStatus
    ) {
        selector.alertIconId = newValue.iconId
        selector.labelId = newValue.labelId

        // Both conditions must hold; e.g. not preselected plus NO_INVENTORY_AVAILABLE gives a
        // disabled selector.
        selector.binding.groupTrackingSelector.isEnabled = !selector.viewModel.preselected &&
                (newValue != NO_INVENTORY_AVAILABLE)

        selector.binding.groupTrackingPanel.visibility = when (newValue) {
            NO_TRACKING_GROUP_SELECTED -> View.GONE
            NO_INVENTORY_AVAILABLE -> View.GONE
            else -> View.VISIBLE
        }

        // The two statuses that hide the panel also dim the chevron to 0.25.
        selector.binding.textChevron.alpha = when (newValue) {
            NO_TRACKING_GROUP_SELECTED ->  0.25f
            NO_INVENTORY_AVAILABLE -> 0.25f
            else -> 1.0f
        }

        // If a pre-selected parameter has been set, just remove the chevron.
        if ( selector.viewModel.preselected ) {
            // Hiding is one-way here; no branch restores the chevron.
            selector.binding.textChevron.visibility = View.GONE
        }
    }
}

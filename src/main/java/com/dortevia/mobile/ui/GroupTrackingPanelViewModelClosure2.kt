/*
 * Produces the GroupTrackingSelectorViewModel for a GroupTrackingPanel from the
 * ViewModelStoreOwner found in the panel's view tree, reusing that owner's instance.
 */
package com.dortevia.mobile.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel

internal class GroupTrackingPanelViewModelClosure2(private val panel: GroupTrackingPanel) : Function0<GroupTrackingSelectorViewModel> {

    override operator fun invoke(): GroupTrackingSelectorViewModel {
        // checkNotNull throws IllegalStateException when no owner is found.
        val owner = checkNotNull(panel.findViewTreeViewModelStoreOwner())
        return ViewModelProvider(owner).get(GroupTrackingSelectorViewModel::class.java)
    }
}

/*
 * Fetches the GroupTrackingSelectorViewModel for a GroupTrackingSelector from its view tree's
 * ViewModelStoreOwner; views under the same owner get the same instance.
 */
package com.dortevia.mobile.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.dortevia.mobile.ui.viewmodel.GroupTrackingSelectorViewModel

internal class GroupTrackingSelectorViewModelClosure2(private val selector: GroupTrackingSelector) : Function0<GroupTrackingSelectorViewModel> {

    override operator fun invoke(): GroupTrackingSelectorViewModel {
        // Fails with IllegalStateException when no owner is found.
        val owner = checkNotNull(selector.findViewTreeViewModelStoreOwner())
        return ViewModelProvider(owner).get(GroupTrackingSelectorViewModel::class.java)
    }
}

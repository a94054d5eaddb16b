/*
 * Creates a dialog for the given activity, which must be non-null. A back press calls the owning
 * selection dialog's navigateBack instead of the default cancel.
 */
package com.dortevia.mobile

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity

class SerialNumberSelectionDialogOnCreateDialogClosure(
        private val owner: SerialNumberSelectionDialog, activity: FragmentActivity?, themeResId: Int
) : Dialog(activity!!, themeResId) {

    override fun onBackPressed() {
        owner.navigateBack()
    }
}

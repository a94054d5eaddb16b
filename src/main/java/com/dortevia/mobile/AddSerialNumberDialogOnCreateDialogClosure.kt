/*
 * A dialog whose back press calls navigateBack on the serial-number dialog instead of Dialog's
 * default cancel; a null activity throws.
 */
package com.dortevia.mobile

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

class AddSerialNumberDialogOnCreateDialogClosure(private val serialDialog: AddSerialNumberDialog,
                               activity: FragmentActivity?, theme: Int) : Dialog(activity!!, theme) {
    override fun onBackPressed() {
        serialDialog.navigateBack()
    }
}

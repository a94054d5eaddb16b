/*
 * Shows snackbars through the View extensions; the error variant adds an OK action and the error
 * text colour.
 */
package com.dortevia.mobile.ext

import android.view.View
import androidx.core.content.ContextCompat
import com.dortevia.mobile.R

object SnackbarUtil {
    fun showDismissableError(view: View, msg: String) {
        view.makeSnackbarLong(msg).apply {
            // The empty action still closes the snackbar when OK is tapped.
            setAction(R.string.ok, { })

            ContextCompat.getColor(context, R.color.txt_scan_error).let { color ->
                setTextColor(color)
            }

            show()
        }
    }

    fun shortMessageDismissable(view: View, msg: String) {
        view.showSnackbarShortDismissable(msg)
    }
}

/*
 * Builds Material snackbars on a view, long or short, and can add an OK action whose only effect
 * is to close them.
 */
package com.dortevia.mobile.ext

import android.view.View
import com.dortevia.mobile.R
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar.make walks up from this view to find a parent to attach to, so any view inside the
 * layout works.
 */
fun View.makeSnackbarLong(msg: String): Snackbar {
    return Snackbar.make(this, msg, Snackbar.LENGTH_LONG)
}

fun View.makeSnackbarShort(msg: String): Snackbar {
    return Snackbar.make(this, msg, Snackbar.LENGTH_SHORT)
}

fun View.showSnackbarLong(msg: String) {
    makeSnackbarLong(msg).show()
}

fun View.showSnackbarLongDismissable(msg: String) {
    makeSnackbarLong(msg).apply {
        setAction(R.string.ok, { })
        show()
    }
}

fun View.showSnackbarShortDismissable(msg: String) {
    makeSnackbarShort(msg).apply {
        setAction(R.string.ok, { })
        show()
    }
}

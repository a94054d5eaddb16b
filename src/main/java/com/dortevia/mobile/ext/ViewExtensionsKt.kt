/*
 * Stripes list rows, shows error snackbars with optional feedback, measures views, switches widget
 * RemoteViews between a loading state and width-based layouts, and hides the keyboard.
 */
package com.dortevia.mobile.ext

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RemoteViews
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.dortevia.mobile.R
import com.dortevia.mobile.util.FbSoundEffects
import com.dortevia.mobile.util.UtilKt

fun View.applyZebraStriping(position: Int) {

    // Even positions get the light background and odd ones blue: 4 is light, 7 is blue, and -1 is
    // also blue.
    if(position % 2 == 0) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_background_color))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue_color))
    }
}

/**
 * sfx must be given even when withFeedback is false. It is passed to UtilKt.executeFeedback only
 * when withFeedback is true.
 */
fun CoordinatorLayout.displaySnackbarError(message: String, withFeedback: Boolean = false, sfx: FbSoundEffects) {
    SnackbarUtil.showDismissableError(this, message)

    if(withFeedback)
        UtilKt.executeFeedback(context, sfx)

}

/**
 * x and y are relative to the parent and include translation; both are truncated to Int.
 */
fun View.getBounds(): Rect {
    return Rect(
        x.toInt(),
        y.toInt(),
        x.toInt() + width,
        y.toInt() + height
    )
}

fun RemoteViews.setAsLoading() {
    setViewVisibility(R.id.loadingPanel, View.VISIBLE)
    setViewVisibility(R.id.layoutModules, View.GONE)
}

fun RemoteViews.resize(minWidth: Int): RemoteViews{
    // At width 250, the error text and module 2 are shown but module 3 is hidden. Module 2 first
    // shows at 190, and module 3 at 291.
    if(minWidth < 190) {
        hide(R.id.txtError)
        hide(R.id.linModule2)
    } else {
        show(R.id.txtError)
        show(R.id.linModule2)
    }

    if(minWidth < 291) {
        hide(R.id.linModule3)
    } else {
        show(R.id.linModule3)
    }

    return this
}

private fun RemoteViews.hide(viewId: Int) = setViewVisibility(viewId, View.GONE)

private fun RemoteViews.show(viewId: Int) = setViewVisibility(viewId, View.VISIBLE)

fun View.hideSoftKeyboard() {
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(this.windowToken, 0)
}

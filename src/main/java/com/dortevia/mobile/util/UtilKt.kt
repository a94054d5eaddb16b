package com.dortevia.mobile.util

import android.content.Context
import android.graphics.Rect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dortevia.mobile.ext.SnackbarUtil
import java.math.BigInteger

object UtilKt {

    private const val FEEDBACK_VIBRATE_MS = 300L

    /**
     * Whether an editor action means "enter": the Done or Go key of the soft keyboard, or the Enter
     * key going down (hardware keyboards and scanners).
     */
    fun isEnterAction(actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) return true
        return event != null && event.action == KeyEvent.ACTION_DOWN &&
                (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
    }

    /** Shows the error in a dismissable snackbar, with the error sound and a vibration. */
    fun displayErrorWithFeedback(view: View, message: String?, sfx: FbSoundEffects?) {
        SnackbarUtil.showDismissableError(view, message ?: "")
        executeFeedback(view.context, sfx)
    }

    /** Plays the error sound and vibrates. */
    fun executeFeedback(context: Context?, sfx: FbSoundEffects?) {
        sfx?.playPulse()
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) {
            @Suppress("DEPRECATION")
            vibrator.vibrate(FEEDBACK_VIBRATE_MS)
        }
    }

    /** The view's rectangle in its parent's coordinates. */
    fun getBounds(view: View): Rect {
        return Rect(view.x.toInt(), view.y.toInt(), view.x.toInt() + view.width, view.y.toInt() + view.height)
    }

    /**
     * Splits a serial number around its number part: (text before, number, text after).
     * The number part is the last run of digits when [lastNumber] is true, the first otherwise;
     * its leading zeros stay with the text before, so [rebuildSerialNum] gives back the serial number.
     *
     * @return null when the serial number holds no digit
     */
    fun parseSerialNum(serialNum: String?, lastNumber: Boolean): Triple<String, BigInteger, String>? {
        if (serialNum.isNullOrEmpty()) return null
        val runs = Regex("[0-9]+").findAll(serialNum).toList()
        if (runs.isEmpty()) return null
        val run = if (lastNumber) runs.last() else runs.first()
        val digits = run.value
        var zeros = 0
        while (zeros < digits.length - 1 && digits[zeros] == '0') zeros++
        val prefix = serialNum.substring(0, run.range.first) + digits.substring(0, zeros)
        return Triple(prefix, BigInteger(digits.substring(zeros)), serialNum.substring(run.range.last + 1))
    }

    /** Joins the parts made by [parseSerialNum] into a serial number. */
    fun rebuildSerialNum(parts: Triple<String?, BigInteger, String?>): String {
        return (parts.first ?: "") + parts.second.toString() + (parts.third ?: "")
    }

    /** Turns a list of columns into a list of rows: row i holds the i-th item of each list. */
    fun <T> transpose(lists: List<List<T>>): List<List<T>> {
        val size = lists.maxOfOrNull { it.size } ?: 0
        return (0 until size).map { index -> lists.mapNotNull { it.getOrNull(index) } }
    }
}

/** Whether this editor action (with this key event) means "enter"; see [UtilKt.isEnterAction]. */
fun KeyEvent?.isEnterAction(actionId: Int): Boolean = UtilKt.isEnterAction(actionId, this)

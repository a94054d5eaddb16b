/*
 * Routes each scanned Barcode to the handler of the selected target, an index into targets kept in
 * insertion order. Selection changes call untarget on the old target, then target on the new one,
 * and need at least one target. A transparent EditText can pull focus off visible views.
 */
package com.dortevia.mobile.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.mlkit.vision.barcode.common.Barcode
import timber.log.Timber

/**
 * Dispatches barcode scans to one of several one-tap scanner targets.
 */
class OneTapDriver {

    /**
     * A listing of one-tap scan targets associated with the corresponding handler function.
     */
    private val targets = arrayListOf<Pair<OneTapScannerTarget, (Barcode) -> Unit>>()

    /**
     * The current target holder.
     */
    private var currentTarget: Int = 0

    /**
     * Invisible view that takes focus so that no visible view keeps it.
     */
    private lateinit var scapegoat: View

    fun addTarget(target: OneTapScannerTarget, targetNow: Boolean = false, handler: (Barcode) -> Unit) {
        targets.add(Pair(target, handler))
        // Index 0 is current from the start, so the first added target gets barcodes before
        // target() is called on it.
        if ( targetNow ) selectTarget(target)
    }

    fun isTargeting(target: OneTapScannerTarget): Boolean {
        return targets[currentTarget].first == target
    }

    fun selectNext() {
        targets[currentTarget].first.untarget()
        // Wraps forward: with three targets, index 2 becomes 0.
        currentTarget = (currentTarget+1) % targets.size
        targets[currentTarget].first.target()
    }

    fun selectPrevious() {
        targets[currentTarget].first.untarget()
        // Wraps backward: index 0 becomes the last index.
        currentTarget = if ( currentTarget == 0 ) {
            targets.size-1
        } else {
            currentTarget-1
        }
        targets[currentTarget].first.target()
    }

    /**
     * currentTarget is kept, so handle still dispatches to this target.
     */
    fun selectNone() {
        targets[currentTarget].first.untarget()
    }

    fun selectTarget(target: OneTapScannerTarget) {
        // first throws NoSuchElementException when the target was never added.
        targets.first { it.first == target }.let {
            targets[currentTarget].first.untarget()
            currentTarget = targets.indexOf(it)
            targets[currentTarget].first.target()
        }
    }

    fun selectFirstTarget() {
        targets[currentTarget].first.untarget()
        currentTarget = 0
        targets[currentTarget].first.target()
    }

    fun handle(barcode: Barcode) {
        if ( targets.isEmpty() ) {
            Timber.w("Attempted to handle barcode, but driver has no targets")
        } else {
            targets[currentTarget].second(barcode)
        }
    }

    fun addFocusScapeGoat(viewGroup: ViewGroup) {
        scapegoat = EditText(viewGroup.context).apply {
            tag = "FOCUS_SCAPEGOAT"
            alpha = 0.0f
        }
        // Width and height of 1 pixel; with alpha 0 it stays unseen but can still take focus.
        viewGroup.addView(scapegoat,1,1)
    }

    fun unfocus() {
        // Throws UninitializedPropertyAccessException if addFocusScapeGoat has not run yet.
        if ( !scapegoat.requestFocus() ) {
            Timber.w("Scapegoat didn't pull focus")
        }
    }
}

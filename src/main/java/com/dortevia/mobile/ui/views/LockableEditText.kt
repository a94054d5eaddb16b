/*
 * A constraint layout that inflates a text field next to a Lottie lock icon, and a tap on the icon
 * locks or unlocks the field. The locked property drives everything: it plays the icon animation
 * in the matching direction, calls onLock only when locking, and disables the text input while
 * locked. Most other members forward to the inner FbEditText or its layout.
 */
package com.dortevia.mobile.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dortevia.mobile.databinding.ViewLockableEditTextBinding
import com.dortevia.mobile.ui.FbEditText

open class LockableEditText : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    private var fragmentM: FragmentManager? = null

    /**
     * Setting the same value again returns early, so no animation replays and onLock does not fire
     * twice. onLock runs before the field is stored, so inside the callback locked still reads
     * false.
     */
    var locked: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            if (value) {
                lockIconLock(binding.lockIcon)
                onLock?.invoke()
            } else {
                lockIconUnlock(binding.lockIcon)
            }
            field = value
            binding.lockableTextInput.isEnabled = !value
        }

    /**
     * This is declared before the init block, and initializers run in declaration order, so
     * binding is ready when the init block attaches its listeners.
     */
    private val binding: ViewLockableEditTextBinding =
        ViewLockableEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true)

    val fbEditText: FbEditText
        get() = binding.lockableTextInput

    /**
     * Returns the manager assigned here if there is one; otherwise it returns the inner
     * FbEditText's own fragmentManager.
     */
    var fragmentManager: FragmentManager
        get() = fragmentM ?: binding.lockableTextInput.fragmentManager
        set(fm) {
            fragmentM = fm
        }

    /**
     * Called when the field gets locked.
     */
    var onLock: (() -> Unit)? = null

    init {
        binding.lockIconWrapper.setOnClickListener {
            // An empty field can be neither locked nor unlocked by tapping. Assigning locked in
            // code skips this check.
            if (binding.lockableTextInput.text.toString() != "")
                locked = !locked
        }

        binding.lockIcon.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_ATOP)
        }
        // The icon starts at its last frame. Locking reverses the speed and plays back toward 0,
        // and unlocking plays forward to the end again.
        binding.lockIcon.setProgress(1F)
    }
    fun removeIcon() {
        binding.lockIcon.visibility = View.GONE
    }
    open fun setText(text: String) = binding.lockableTextInput.setText(text)

    fun setText(text: CharSequence){
        binding.lockableTextInput.setText(text)
    }

    fun setHint(text: String) = binding.lockablePartLayout.setHint(text)

    open fun getString(): String = binding.lockableTextInput.string

    fun addTextChangedListener(listener: TextWatcher){
        binding.lockableTextInput.addTextChangedListener(listener)
    }

    fun enableScan(enable: Boolean) {
        binding.lockableTextInput.enableScan(enable)
    }

    private fun lockIconUnlock(view: LottieAnimationView) {
        if (view.speed < 0F) {
            view.reverseAnimationSpeed()
        }
        if (!view.isAnimating) {
            view.playAnimation()
        }
    }

    private fun lockIconLock(view: LottieAnimationView) {
        if (view.speed > 0F) view.reverseAnimationSpeed()
        if (!view.isAnimating) view.playAnimation()
    }

}

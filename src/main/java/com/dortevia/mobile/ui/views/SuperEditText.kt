/*
 * A constraint layout that combines a text field, a lower label, a details button, a chevron
 * button and a Lottie lock icon, with methods that show, hide or dim each part. isLocked is the
 * central state. A tap on the icon toggles it when the field has text and unLockable is true, and
 * each change plays the icon animation, calls onLock or onUnLock, and disables the input while
 * locked. As a OneTapScannerTarget, target and untarget add and remove a grey barcode icon at the
 * end of the text field.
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
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dortevia.mobile.R
import com.dortevia.mobile.databinding.ViewSuperEditTextBinding
import com.dortevia.mobile.ui.FbEditText
import com.dortevia.mobile.ui.OneTapScannerTarget
import com.dortevia.mobile.ui.validation.ValidationResultListener

open class SuperEditText : ConstraintLayout, OneTapScannerTarget {
    override var onOneTapFocusChangeListener: View.OnFocusChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: ViewSuperEditTextBinding =
        ViewSuperEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true)

    var onValidationResultListener: ValidationResultListener? = null
    private var fragmentM: FragmentManager? = null

    fun getLowerLabel(): TextView = binding.textLowerLabel

    fun getFbEditText(): FbEditText = binding.textInput

    fun getChevron(): ImageButton = binding.textChevron

    fun showLock() {
        binding.lockIcon.visibility = View.VISIBLE
    }

    fun removeLock() {
        binding.lockIcon.visibility = View.GONE
    }

    /**
     * Greys the icon and replaces the tap handler with a no-op, so taps no longer toggle. It then
     * jumps to progress 0, the point the lock animation plays toward. isLocked itself is left
     * unchanged.
     */
    fun disableLock() {
        binding.lockIcon.addValueCallback(KeyPath("**"),
            LottieProperty.COLOR_FILTER) {
            PorterDuffColorFilter(resources.getColor(R.color.disabled_grey_color), PorterDuff.Mode.SRC_ATOP)
        }
        binding.lockIconWrapper.setOnClickListener { }
        binding.lockIcon.setProgress(0F)
    }

    fun showLowerLabel() {
        binding.textLowerLabel.visibility = View.VISIBLE
    }

    fun invisibleLowerLabel() {
        binding.textLowerLabel.visibility = View.INVISIBLE
    }

    fun hideLowerLabel() {
        binding.textLowerLabel.visibility = View.GONE
    }

    /**
     * The false default is never applied to the button, so the button keeps its layout state until
     * this is set to true. Assigning false first does nothing because of the equality check.
     */
    var detailsEnabled: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            if (value) {
                activateDetails()
            } else {
                deactivateDetails()
            }
            field = value
        }

    /**
     * When false, taps on the icon change nothing in either direction, but code can still assign
     * isLocked.
     */
    var unLockable: Boolean = true

    /**
     * onLock and onUnLock are lateinit, so both must be assigned before the first real change;
     * otherwise the call throws UninitializedPropertyAccessException. Both run before the field is
     * stored.
     */
    var isLocked: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            if (value) {
                lockIconLock(binding.lockIcon)
                onLock.invoke()
            } else {
                lockIconUnlock(binding.lockIcon)
                onUnLock.invoke()
            }
            field = value
            binding.textInput.isEnabled = !value
        }

    fun getDetails(): ImageButton = binding.textDetails

    private fun deactivateDetails() {
        binding.textDetails.alpha = 0.5F
        binding.textDetails.isEnabled = false
    }

    private fun activateDetails() {
        binding.textDetails.alpha = 1F
        binding.textDetails.isEnabled = true
    }

    var fragmentManager: FragmentManager?
        get() = fragmentM ?: binding.textInput.fragmentManager
        set(value) {
            // The nullable type only lets the getter return null. Assigning null throws
            // NullPointerException here.
            fragmentM = value!!
        }

    /**
     * Called when the field gets locked.
     */
    lateinit var onLock: () -> Unit

    lateinit var onUnLock: () -> Unit

    init {
        binding.lockIconWrapper.setOnClickListener {
            // Both conditions must hold. For example, an empty field with unLockable true still
            // ignores the tap.
            if (binding.textInput.text.toString() != "" && unLockable)
                isLocked = !isLocked
        }

        binding.lockIcon.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_ATOP)
        }
        // Starts at the last frame. lockIconLock makes the speed negative so the animation plays
        // back toward 0, and lockIconUnlock makes it positive so it plays forward again.
        binding.lockIcon.setProgress(1F)
    }

    fun showDetails() {
        binding.textDetails.visibility = View.VISIBLE
    }

    fun hideDetails() {
        binding.textDetails.visibility = View.GONE
    }

    fun showChevron() {
        binding.textChevron.visibility = View.VISIBLE
    }

    fun disableChevron() {
        with(binding.textChevron) {
            this.alpha = 0.5F
            this.isEnabled = false
        }
    }

    fun enableChevron() {
        with(binding.textChevron) {
            this.alpha = 1F
            this.isEnabled = true
        }
    }

    fun removeChevron() {
        binding.textChevron.visibility = View.GONE
    }

    open fun setText(text: String?) = binding.textInput.setText(text)

    open fun setLowerLabelText(text: String) = binding.textLowerLabel.setText(text)

    fun setHint(text: String) = binding.textLayout.setHint(text)

    open fun getString(): String = binding.textInput.string

    fun addTextChangedListener(listener: TextWatcher){
        binding.textInput.addTextChangedListener(listener)
    }

    fun enableScan(enable: Boolean) {
        binding.textInput.enableScan(enable)
    }

    private fun lockIconUnlock(view: LottieAnimationView) {
        if (view.speed < 0F) {
            view.reverseAnimationSpeed()
        }
        // playAnimation restarts from the first frame of the current direction, so it is skipped
        // while the animation is running. The flipped speed then carries the running animation the
        // other way without a jump.
        if (!view.isAnimating) {
            view.playAnimation()
        }
    }

    private fun lockIconLock(view: LottieAnimationView) {
        if (view.speed > 0F) view.reverseAnimationSpeed()
        if (!view.isAnimating) view.playAnimation()
    }

    override fun target() {
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_barcode_scan, null)
        val grey = ResourcesCompat.getColor(resources, R.color.icon_grey, null)
        // If the drawable cannot be loaded, the field is left unchanged.
        if (icon != null) {
            icon.setTint(grey)
            // The icon goes in the end (right) slot, and the other three slots are cleared.
            getFbEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }

    override fun untarget() {
        // Resource id 0 means no drawable, so all four compound drawables are removed, not just
        // the barcode icon.
        getFbEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

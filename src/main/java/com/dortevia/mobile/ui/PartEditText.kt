/*
 * Provides a part-number input field that looks up the typed number, holds the matching Part, and
 * reports changes to an OnPartChangeListener. Text edits, losing focus, locking, and picks from
 * the search or view dialogs all lead into validatePart, which starts an asynchronous check
 * through systemRepository, while validate does the blocking repository lookup that sets part. The
 * part property, the field text and the details button are kept in step: details are turned off
 * when the text moves away from part.num and back on when it matches again.
 */
package com.dortevia.mobile.ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import com.dortevia.mobile.R
import com.dortevia.mobile.database.repository.PartRepository
import com.dortevia.mobile.database.repository.SystemRepository
import com.dortevia.mobile.fishbowl.FishbowlException
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver
import com.dortevia.mobile.ui.validation.ValidationInterface
import com.dortevia.mobile.ui.validation.ValidationOption
import com.dortevia.mobile.ui.validation.ValidationResult
import com.dortevia.mobile.util.TextChangedAdapter
import com.dortevia.mobile.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PartEditText : Hilt_PartEditText, ValidationInterface {

    /**
     * The part found by the last lookup, or null once the field is emptied or cleared or the
     * number is not found; outside code can set it only through setPart.
     */
    var part: Part? = null
        private set

    @Inject
    lateinit var partRepository: PartRepository
    @Inject
    lateinit var systemRepository: SystemRepository

    private var onPartChangeListener: OnPartChangeListener? = null

    constructor(context: Context) : super(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The chevron and details handlers are set even in the layout editor, but the text, focus and
     * lock hooks are skipped there.
     */
    private fun init() {
        showChevron()
        fbEditText.setInputType(InputType.TYPE_CLASS_TEXT)
        fbEditText.label = context.getString(R.string.part)
        // Lifting a finger on the chevron opens the search dialog, and the chosen item's number
        // replaces the text and is validated at once; returning false leaves the touch unconsumed.
        chevron.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                fbEditText.error = null
                PartSearchDialog.display(fragmentManager!!) { item ->
                    fbEditText.setText(item.number)
                    forceServerUpdate()
                }
            }
            false
        }
        details.isEnabled = false
        details.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // If the text was edited since the last lookup, a new check starts first, but the
                // dialog still opens with the part held now because that check finishes later.
                if (part!!.num != fbEditText.string) {
                    validatePart()
                }
                fbEditText.error = null
                PartViewDialog.display(fragmentManager!!, { part ->
                    fbEditText.setText(part.number)
                    forceServerUpdate()
                }, part)
            }
            false
        }

        if (isInEditMode) {
            return
        }

        // Example: with part.num "A100", typing "A1001" while details are enabled turns them off
        // and hides the lower label, and deleting back to "A100" turns them on and shows it again;
        // nothing happens while part is null.
        addTextChangedListener(object : TextChangedAdapter() {
            override fun afterTextChanged(s: Editable) {
                if (part != null) {
                    if (details.isEnabled && s.toString() != part!!.num) {
                        detailsEnabled = false
                        invisibleLowerLabel()
                        return
                    }
                    if (s.toString() == part!!.num) {
                        detailsEnabled = true
                        showLowerLabel()
                    }
                }
            }
        })
        // When the field loses focus while visible, a lookup runs only if the text differs from
        // the held part's number.
        fbEditText.setOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
            if (hasFocus || visibility != VISIBLE) {
                return@OnFocusChangeListener
            }
            if (part != null && fbEditText.text.toString() == part!!.num) {
                return@OnFocusChangeListener
            }
            // Focus-on-error is switched off only around the call, and since validatePart returns
            // before its observer fires, the old setting is already back by then.
            val previousFocusOnError = fbEditText.isFocusOnError
            fbEditText.setFocusOnError(false)
            validatePart()
            fbEditText.setFocusOnError(previousFocusOnError)
        })
        // Locking revalidates unless the held part already matches the text, then disables the
        // chevron; unlocking only re-enables it.
        onLock = {
            if (part != null) {
                if (fbEditText.text.toString() != part!!.num) {
                    validatePart()
                }
            } else {
                validatePart()
            }
            disableChevron()
        }
        onUnLock = {
            enableChevron()
        }
    }

    fun validatePart() {
        // oldPart is captured before the asynchronous check so onSuccess can tell whether the part
        // changed.
        val oldPart = part
        // Empty text clears the part and the details state locally with no server call.
        if (Util.isEmpty(string)) {
            part = null
            detailsEnabled = false
            hideLowerLabel()
            return
        }
        systemRepository.validateFieldsOption(listOf(ValidationOption(this, true, false)), object : FbSingleDisposableObserver<Boolean>(context, fragmentManager) {
            override fun onSuccess(t: Boolean) {
                super.onSuccess(t)
                // A false result unlocks the field.
                if (!t) {
                    isLocked = false
                }
                if (part != null) {
                    detailsEnabled = true
                    // Writing part.num back into the field replaces what the user typed with the
                    // stored number.
                    fbEditText.setText(part!!.num)
                }
                if (onPartChangeListener != null) {
                    // Example: oldPart "A100" and new part "A100" give only onUpdated, while
                    // "A100" to "B200", or either side null, gives onChange and then onUpdated.
                    if (oldPart != null && part != null) {
                        if (oldPart!!.num != part!!.num) {
                            onPartChangeListener!!.onChange()
                        }
                    } else {
                        onPartChangeListener!!.onChange()
                    }
                    onPartChangeListener!!.onUpdated()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                detailsEnabled = false
            }
        })
    }

    fun setChangeListener(changeListener: OnPartChangeListener?) {
        onPartChangeListener = changeListener
    }

    fun setPart(part: Part) {
        this.part = part
        setText(part.num)
    }

    /**
     * When locked and force is false, logs a warning, changes nothing and returns false; otherwise
     * empties the field, drops the part, notifies onChange and returns true.
     */
    fun clear(requestFocus: Boolean, force: Boolean = false): Boolean {
        if (isLocked) {
            if (!force) {
                Timber.w("Attempted to clear field but it was locked")
                return false
            }
        }
        fbEditText.clear(requestFocus)
        part = null
        onPartChangeListener?.onChange()
        fbEditText.compositeDisposable.clear()
        hideLowerLabel()
        return true
    }

    fun isDataValid(allowEmpty: Boolean): Boolean {
        return fbEditText.isDataValid(allowEmpty)
    }

    /**
     * Empty text skips the lookup and only reports onUpdated; any other text goes through
     * validatePart.
     */
    fun forceServerUpdate() {
        if (fbEditText.string.length == 0) {
            onPartChangeListener!!.onUpdated()
            return
        }
        validatePart()
    }

    @Throws(FishbowlException::class)
    override fun validate(allowEmpty: Boolean, focusOnError: Boolean): ValidationResult {
        val validationResult = ValidationResult(null)
        if (allowEmpty && Util.isEmpty(fbEditText.string)) {
            part = null
            validationResult.isValid = true
            onValidationResultListener?.onValidationSuccess()
            return validationResult
        }
        if (!allowEmpty && Util.isEmpty(string)) {
            validationResult.isValid = false
            fbEditText.setValidationResultError(validationResult, R.string.error_required)
            onValidationResultListener?.onValidationFailure()
            return validationResult
        }
        try {
            // blockingGet holds the calling thread until the repository lookup finishes.
            part = partRepository.findPartMaybe(fbEditText.getString(), true, false, false, fbEditText.isUPC, true).blockingGet()
        } catch (re: RuntimeException) {
            part = null
            detailsEnabled = false
            // handleValidationException may still leave the result valid, so the listener is
            // picked from the result rather than assumed to be a failure.
            SystemRepository.handleValidationException(context, re, validationResult, fbEditText.label)
            if (validationResult.isValid) {
                onValidationResultListener?.onValidationSuccess()
            } else {
                onValidationResultListener?.onValidationFailure()
            }
            return validationResult
        }
        if (part == null) {
            part = null
            detailsEnabled = false
            validationResult.isValid = false
            validationResult.message = context.getString(R.string.error_not_found, fbEditText.label)
            onValidationResultListener?.onValidationFailure()
            return validationResult
        }
        validationResult.isValid = true
        onValidationResultListener?.onValidationSuccess()
        return validationResult
    }


    /**
     * onChange fires when the held part may differ from before; onUpdated fires after each
     * successful server check and on an empty forced update.
     */
    interface OnPartChangeListener {
        fun onChange()
        fun onUpdated()
    }
}

/*
 * A vendor field that shows a label and a right-hand chevron, opens a vendor search dialog when
 * the chevron is tapped, and resolves the typed name to a Vendor. The lookup happens in
 * validate(), which skips the network when the text matches the last resolved name or the held
 * vendor, and otherwise blocks on a lookup by name. validateVendor passes this field to
 * SystemRepository's field validation when focus is lost or after a dialog pick, then notifies the
 * change listener if the vendor name changed. The vendor, lastVendorName and the view tag are
 * shared across these paths.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.VendorSearchDialogFragment;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.VendorRepository;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.Collections;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class VendorEditText extends Hilt_VendorEditText {

    /**
     * Tag value set when a vendor is picked from the search dialog; the text watcher resets the
     * tag to null on single-character edits, so it marks text that came from a pick and has not
     * since been typed over.
     */
    public static final String TAG_VENDOR_VALIDATED = "validated";

    @Inject
    VendorRepository vendorRepository;
    @Inject
    SystemRepository systemRepository;

    /**
     * Vendor resolved for the current text, or null; validate() clears it whenever the text
     * matches neither lastVendorName nor this vendor's name.
     */
    private Vendor vendor;
    private OnVendorChangeListener changeListener;
    /**
     * Last text that resolved to a vendor; validate() accepts text equal to it ignoring case
     * without another lookup, so "ACME" passes after "Acme" resolved.
     */
    private String lastVendorName;

    public VendorEditText(Context context) {
        super(context);
        init(null);
    }

    public VendorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VendorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setLabel(getContext().getString(R.string.object_vendor));

        // In the layout editor only the label is set; the chevron, listeners and styled attributes
        // are skipped.
        if (isInEditMode()) {
            return;
        }

        setChevron();

        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release at or to the right of getRight() minus the total right padding counts
                // as a tap on the chevron; returning false lets normal EditText touch handling
                // still run.
                if (event.getRawX() >= (getRight() - getTotalPaddingRight())) {
                    VendorSearchDialogFragment.display(getString(), getFragmentManager(), vendor -> {
                        setTag(TAG_VENDOR_VALIDATED);
                        // The picked name goes through validateVendor like typed text, so it is
                        // resolved and the listener is notified the same way.
                        setText(vendor.getName());
                        validateVendor();
                    });
                }
            }
            return false;
        });

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VendorEditText);

            // The first attribute of the VendorEditText styleable, default false, decides whether
            // the locked icon is removed; the array is recycled afterwards as TypedArray requires.
            if (array.getBoolean(0, false)) {
                removeLockedIcon();
            }

            array.recycle();
        }

        setOnFocusChangeListener((v, newHasFocus) -> {
            if (!newHasFocus) {
                validateVendor();
            }
        });

        addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits that change the length by exactly one clear the tag: typing "a"
                // (before 0, count 1) clears it, while replacing "Ac" with "Acme" (before 2, count
                // 4) keeps it.
                if (Math.abs(count - before) == 1) {
                    setTag(null);
                }
            }
        });
    }

    private void validateVendor() {
        // Captured before the asynchronous call so onSuccess can compare it against the vendor
        // that validation leaves behind.
        Vendor oldVendor = vendor;
        systemRepository.validateFieldsOption(Collections.singletonList(new ValidationOption(this, true, false)), new FbSingleDisposableObserver<Boolean>(getContext(), getFragmentManager()) {
            @Override
            public void onSuccess(Boolean o) {
                super.onSuccess(o);

                // Call the change listener once the vendor is validated, but ensure
                // we don't spam it
                if (vendor != null && changeListener != null && (oldVendor == null || !vendor.getName().equals(oldVendor.getName()))) {
                    // Reached only when a vendor now exists and its name differs from the old one:
                    // an old "Acme" resolved again to "Acme" stays silent, while an old null
                    // resolved to "Acme" fires.
                    changeListener.onChange();
                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        // The chevron is applied again after the superclass restores state, just as init applies
        // it on creation.
        setChevron();
    }

    private void setChevron() {
        final VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_chevron_right_black_24dp, null);
        // Only the right drawable (index 2) is replaced; the left, top and bottom drawables keep
        // whatever is already set.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }

    public void setChangeListener(OnVendorChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(String vendorName) {
        setText(vendorName);
        // Unlike setVendor(Vendor), a name is only resolved through validation, not assigned
        // directly.
        validateVendor();
    }

    public void setVendor(Vendor vendor) {
        // A null vendor clears the field with focus; otherwise the text, lastVendorName and vendor
        // are set directly, with no lookup and no listener call.
        if (vendor == null) {
            clear(true);
        } else {
            setText(vendor.getName());
            this.lastVendorName = vendor.getName();
            this.vendor = vendor;
        }
    }

    @Override
    public void clear(boolean focus) {
        super.clear(focus);

        setTag(null);
        vendor = null;
        lastVendorName = null;

        // Also disposes whatever the superclass's composite disposable holds.
        getCompositeDisposable().clear();
    }

    @Override
    public ValidationResult validate(boolean allowBlank, boolean focusOnError) throws FishbowlException {
        final ValidationResult validationResult = new ValidationResult(s -> setError(s, focusOnError));

        // The checks run in order: a match on lastVendorName ignoring case, then an exact match on
        // the held vendor's name; either returns the still-valid result without a lookup.
        if (!Util.isEmpty(getString()) && getString().equalsIgnoreCase(lastVendorName)) {
            return validationResult;
        }

        if (vendor != null && vendor.getName().equals(getString())) {
            return validationResult;
        }

        vendor = null;

        // A blank field with allowBlank is valid unless an error is already shown, in which case
        // that error text is reported as invalid.
        if (allowBlank && Util.isEmpty(getString())) {
            if (getError() != null) {
                validationResult.setMessage(getError().toString());
                validationResult.setValid(false);
            }

            return validationResult;
        }

        if (!allowBlank && Util.isEmpty(getString())) {
            setValidationResultError(validationResult, R.string.error_required);
            return validationResult;
        }

        try {
            // blockingGet holds the calling thread until the name lookup finishes; a
            // RuntimeException is passed to handleValidationException together with the result and
            // the text.
            vendor = vendorRepository.findByNameNetwork(getString()).blockingGet();
        } catch (RuntimeException e) {
            SystemRepository.handleValidationException(getContext(), e, validationResult, getString());
        }

        if (vendor != null) {
            // Only a successful lookup records lastVendorName, so later identical text skips the
            // network.
            lastVendorName = getString();
        }

        return validationResult;
    }

    public void setText(Editable editable) {
        // A null Editable is ignored rather than clearing the text.
        if (editable == null) {
            return;
        }

        setText(editable.toString());
    }

    /**
     * Called after validation resolves a vendor whose name differs from the previous one.
     */
    public interface OnVendorChangeListener {
        void onChange();
    }
}

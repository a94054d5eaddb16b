package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;

import com.dortevia.mobile.CustomerSearchDialogFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.CustomerRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import java.util.Collections;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Text field for choosing a customer. The chevron opens a search dialog, and losing focus or
 * locking checks the typed name. The TAG_CUSTOMER_VALIDATED tag marks the current text as already
 * checked, so the server lookup is not repeated.
 */
@AndroidEntryPoint
public class CustomerEditText extends Hilt_CustomerEditText implements ValidationInterface {

    /**
     * Set as the view tag once the current text is known to match a customer. Single-character
     * edits and clear() remove it.
     */
    public static final String TAG_CUSTOMER_VALIDATED = "validated";

    public interface OnCustomerChangeListener {
        void onChange(Customer oldCustomer, Customer newCustomer);
    }

    public interface CreateCustomerListener {
        void createCustomer();
    }

    @Inject
    SystemRepository systemRepository;

    @Inject
    CustomerRepository customerRepository;

    private OnCustomerChangeListener onCustomerChangedListener;
    private CreateCustomerListener createCustomerListener;

    private Customer customer;

    private boolean allowCustomerCreation;

    private boolean createCustomer;

    /**
     * The full customer name. The field itself only displays the part after the last ":".
     */
    private String fullCustomerName;

    /**
     * If the field content changes, we need to reset the customer object. However, we could have multiple onChange
     * events for the same content. This keeps track of the last the content.
     */
    private String lastCustomerName;

    public CustomerEditText(Context context) {
        super(context, null);
        init(null);
    }

    public CustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Add the chevron
        showChevron();

        getFbEditText().setInputType(InputType.TYPE_CLASS_TEXT);

        // Returns false so the touch still reaches the field's own handling. The dialog opens only
        // on ACTION_UP, so once per tap.
        getChevron().setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                CustomerSearchDialogFragment.display(getString(), getFragmentManager(), newCustomerName -> {

                    // Clear out any error that we have.
                    getFbEditText().setError(null);

                    // Tag this as validated because we do not need to go to the server to validate this value
                    // any more.
                    setTag(TAG_CUSTOMER_VALIDATED);

                    // Update the old value with the new customer.
                    setCustomer(newCustomerName);

                });
            }

            return false;
        });

        getFbEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {

                // Check if we've already validated this listing. If so, don't do it again.
                if (TAG_CUSTOMER_VALIDATED.equals(getTag())) {
                    return;
                }

                // Focus-on-error is off only for this check, so a failed lookup on blur does not
                // pull focus back. The previous setting is restored afterwards.
                boolean focusOnError = getFbEditText().isFocusOnError();

                // Let's do the validation here, now that they've set their text. If they end up selecting a different
                // value from the list, we'll let them.
                getFbEditText().setFocusOnError(false);
                // Uses the displayed text rather than the stored full name, so what the user typed
                // is what gets validated.
                setCustomer(super.getString());
                getFbEditText().setFocusOnError(focusOnError);
            }
        });

        // --------------------- LOCK LISTENERS -------------------------

        setOnLock(() -> {
            // Locking resolves the current text to a customer first. The chevron stays disabled
            // until unlock.
            setCustomer(getFbEditText().getString());
            disableChevron();
            return null;
        });

        setOnUnLock(() -> {
            enableChevron();
            return null;
        });

        // --------------------- CHANGE LISTENERS -----------------------

        addTextChangedListener(new TextChangedAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, setText included, clears the create-customer flag.
                createCustomer = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length change of exactly one counts as typing or deleting. For example, typing
                // "a" gives before 0 and count 1. Replacing "" with "Acme" gives count 4, so the
                // tag is kept.
                boolean isNewValue = Math.abs(count - before) == 1;

                // If a single character was typed or deleted, clear the tag value.
                if (isNewValue) {
                    setTag(null);
                }
            }

        });

        // Now process the attributes
        if (attrs != null) {
            // Only the first attribute of the CustomerEditText styleable is read, and it becomes
            // the hint.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomerEditText);
            setHint(a.getString(0));
            a.recycle();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Reapplies the chevron once the superclass has restored its state.
        setChevron();
    }

    private void setChevron() {
        final Drawable chevron = ResourcesCompat.getDrawable(getResources(),
            R.drawable.ic_chevron_right_black_24dp, getContext().getTheme());

        final Drawable[] drawables = getFbEditText().getCompoundDrawables();

        // Keeps the left, top and bottom drawables and replaces only the right one with the
        // chevron.
        getFbEditText().setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], chevron, drawables[3]);

        // The layout editor preview skips the padding. Elsewhere the padding is 5dp converted to
        // pixels.
        if (isInEditMode()) {
            return;
        }

        getFbEditText().setCompoundDrawablePadding(Util.convertDpToPx(getResources(), 5));
    }

    public void onCustomerChanged(OnCustomerChangeListener onCustomerChangedListener) {
        this.onCustomerChangedListener = onCustomerChangedListener;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * This is typically called by the customer search dialog.
     *
     * @param fullCustomerName The customer name that the field was updated with.
     */
    public void setCustomer(final String fullCustomerName) {

        // setText stores the full name, so getString() below returns it rather than only the last
        // segment.
        setText(fullCustomerName);

        // Use this to detect whether we have changed the customer object or not.
        final Customer oldCustomer = customer;
        // The customer stays null until validation sets it. An empty name leaves it null and fires
        // no change event.
        customer = null;

        // Saving this value so that we know when to reset our model.
        lastCustomerName = getString();

        if (Util.isEmpty(getString())) {
            return;
        }

        // We changed from one value to another, go through validation to make sure
        // that the new customer is valid.
        // Let's enforce the customer rules
        systemRepository.validateFieldsOption(Collections.singletonList(
            new ValidationOption(this, true, false)),
            new FbSingleDisposableObserver<Boolean>(getContext()) {
                @Override
                public void onSuccess(Boolean valid) {
                    super.onSuccess(valid);

                    // Only fire this event if it is valid.
                    if (!valid) {
                        // An invalid customer unlocks the field so the user can correct it.
                        setLocked(false);
                        return;
                    }

                    String oldValue = null;
                    if (oldCustomer != null) {
                        oldValue = oldCustomer.getFullName();
                    }

                    // Fires when there was no previous customer or the full name differs from the
                    // old one. Picking the same customer again is silent.
                    if (onCustomerChangedListener != null &&
                        (oldCustomer == null || !customer.getFullName().equals(oldValue))) {
                        onCustomerChangedListener.onChange(oldCustomer, customer);
                    }


                }
            });
    }

    public void setAllowCustomerCreation(boolean allowCustomerCreation) {
        this.allowCustomerCreation = allowCustomerCreation;
    }

    public void setCreateCustomerListener(CreateCustomerListener
        createCustomerListener) {
        this.createCustomerListener = createCustomerListener;
    }

    public boolean isCreateCustomer() {
        return createCustomer;
    }

    public void setCreateCustomer(boolean createCustomer) {
        this.createCustomer = createCustomer;
    }

    /**
     * Clear out the value in the customer edit text.
     *
     * @param requestFocus whether the field should request focus after clearing.
     * @param force        clear the field even when it is locked.
     */
    public void clear(boolean requestFocus, boolean force) {

        // If this is locked, then don't allow us to clear.
        if (isLocked() && !force) {
            Timber.w("Attempted to clear, but field was locked");
            return;
        }

        // The tag and both stored names are reset too, so the next text is validated from scratch.
        getFbEditText().clear(requestFocus);
        setTag(null);
        customer = null;
        fullCustomerName = null;

        // User lastCustomerName to keep track of when they start their
        // changes for a customer.
        lastCustomerName = null;

        // Clear all the references in this object.
        getFbEditText().getCompositeDisposable().clear();
    }

    @Override
    public ValidationResult validate(boolean allowEmpty, boolean focusOnError) throws FishbowlException {
        // Errors added to the result are shown on the field with the given focusOnError flag.
        ValidationResult result = new ValidationResult(s -> getFbEditText().setError(s, focusOnError));

        // A name marked for creation passes as long as it still equals, ignoring case, the name
        // recorded last.
        if (isCreateCustomer() && !Util.isEmpty(getString()) &&
            getString().equalsIgnoreCase(lastCustomerName)) {

            return result;
        }

        // Already resolved and unchanged, so no server round trip is made.
        if (customer != null && customer.getFullName().equals(getString())) {
            return result;
        }

        // From here on the text is treated as new. lastCustomerName records it for the
        // create-customer check above.
        customer = null;
        lastCustomerName = getString();

        // Allow the value to be empty.
        if (allowEmpty && Util.isEmpty(getString())) {
            return result;
        }

        // If not allowed to be empty, we need a value
        if (!allowEmpty && Util.isEmpty(getString())) {
            getFbEditText().setValidationResultError(result, R.string.error_required);
            return result;
        }

        // Now since we have a value and it doesn't match, we need to go to the server and
        // either retrieve the customer object with an ID on it or
        // get an error code.
        try {
            // This is where we ask the server to find a customer for this information.
            customer = customerRepository.findByNameNetwork(getString()).blockingGet();
        } catch (RuntimeException e) {

            // blockingGet wraps checked errors in a RuntimeException. Only those caused by a
            // FishbowlException are handled here; anything else propagates.
            if (!(e.getCause() instanceof FishbowlException)) {
                throw e;
            }

            final FishbowlException fbe = (FishbowlException) e.getCause();

            // Communication errors are passed on to the caller.
            if (FbiMessage.FBI_COMMUNICATION_ERROR.equals(fbe.getCode())) {
                // Communication errors propagate instead of becoming a field error.
                throw fbe;
            }

            // Other server errors become the field error, and the customer stays null.
            getFbEditText().setValidationResultError(result, fbe.getMessage());

            if (allowCustomerCreation) {
                // Posted to the root view, so the dialog is shown from the view's message queue
                // and not inside validation.
                getRootView().post(() -> Util.showConfirmDialog(getContext(), fbe.getMessage(),
                    R.string.lbl_common_create,
                    android.R.string.no, (dialog, which) -> {
                        // Creation starts only on the positive button with a listener set. The tag
                        // stops the field from being revalidated on blur.
                        if (which == DialogInterface.BUTTON_POSITIVE && createCustomerListener != null) {
                            // Mark as validated and go right into customer creation.
                            setTag(TAG_CUSTOMER_VALIDATED);
                            createCustomerListener.createCustomer();
                        }
                    }));
            }

            return result;
        }

        // We found a customer with this validation, so we can say that we validated this item.
        setTag(TAG_CUSTOMER_VALIDATED);

        // Keep the full name of the validated customer.
        fullCustomerName = customer.getFullName();

        return result;
    }

    @Override
    public void setText(String fullCustomerName) {
        // Stored before the null check, so setText(null) clears the full name but leaves the
        // displayed text unchanged.
        this.fullCustomerName = fullCustomerName;

        if (fullCustomerName == null) {
            return;
        }

        String customerName = fullCustomerName;

        // Only the part after the last ":" is shown. For example, "Parent:Child" displays "Child"
        // while getString() still returns "Parent:Child". A trailing ":" displays empty text.
        if (fullCustomerName.contains(":")) {
            int containerIndex = fullCustomerName.lastIndexOf(":") + 1;
            customerName = fullCustomerName.substring(containerIndex);
        }

        super.setText(customerName);
    }

    public void setText(Editable fullCustomerName) {

        // A null Editable is ignored and keeps the stored full name.
        if (fullCustomerName == null) {
            return;
        }

        setText(fullCustomerName.toString());
    }

    @Override
    public String getString() {
        // Prefers the stored full name over the displayed segment, and falls back to the displayed
        // text when none is stored.
        if (!Util.isEmpty(fullCustomerName)) {
            return fullCustomerName;
        }

        return super.getString();
    }
}

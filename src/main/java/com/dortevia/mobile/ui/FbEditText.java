/*
 * A text field that adds a label, error display, required-field validation, scan mode and a
 * scan-target icon. init reads the label and two error-handling flags from XML, turns on
 * select-all on focus, and registers the field with the application's lifecycle observer, which
 * calls onDestroy to clear its disposables. Error messages are built from string resources with
 * the label formatted in. They appear either on the field or on an enclosing TextInputLayout, and
 * may move focus to the field. enableScan saves the field's interaction settings on entry and
 * restores them on exit, so the two calls must alternate.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.services.LifecycleListener;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * An edit text with label, validation and scan mode support.
 */
public class FbEditText extends Hilt_FbEditText implements LifecycleListener, ValidationInterface, OneTapScannerTarget {

    /**
     * Callback that other code triggers through fireEvent. The field never fires it by itself.
     */
    public interface FbEditTextListener {
        void onFireEvent();
    }

    private String label = "";
    /**
     * -1 means no GS1 code is set. The field stores the value and does not interpret it.
     */
    private int gs1Code = -1;
    /**
     * Defaults to true when read from XML, but a field built without attributes starts with false.
     */
    private boolean focusOnError;
    private CompositeDisposable compositeDisposable;
    private FbEditTextListener listener;
    /**
     * The five fields below hold the interaction settings saved by enableScan(true) and restored
     * by enableScan(false).
     */
    protected boolean scanMode;
    protected KeyListener keyListener;
    protected boolean cursorVisible;
    protected boolean longClickable;
    protected boolean clickable;
    protected boolean selectable;
    private boolean isUPC;
    private boolean useTextInputLayoutError;

    public FbEditText(Context context) {
        super(context);
        init(null);
    }

    public FbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FbEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // In the layout editor nothing else is set up, so compositeDisposable stays null there.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FbEditText);

            try {
                // Indices 2, 1 and 3 are the label, focus-on-error and TextInputLayout-error
                // attributes of the FbEditText styleable. Colons are removed from the label so it
                // reads cleanly inside formatted messages.
                label = a.getString(2);
                if (label == null) {
                    label = "";
                } else {
                    label = cleanLabel(label);
                }
                focusOnError = a.getBoolean(1, true);
                useTextInputLayoutError = a.getBoolean(3, false);
            } finally {
                // recycle in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
        }
        setSelectAllOnFocus(true);
        compositeDisposable = new CompositeDisposable();

        // Register to get our life cycle events unless in view designer.
        if (!isInEditMode()) {
            FbGoApplication.Companion.getComponentLifecycleObserver().registerLifeCycleListener(this);
        }
    }

    public void setListener(FbEditTextListener listener) {
        this.listener = listener;
    }

    public FbEditTextListener getListener() {
        return listener;
    }

    public void fireEvent() {
        if (listener != null) {
            listener.onFireEvent();
        }
    }

    /**
     * Focus follows selection, so selecting all also moves the caret here.
     */
    @Override
    public void selectAll() {
        super.selectAll();
        requestFocus();
    }

    public void clear(boolean requestFocus) {
        setText("");
        setError(null);
        if (requestFocus) {
            requestFocus();
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = cleanLabel(label);
    }

    /**
     * For example, "Quantity:" becomes "Quantity". Every colon is removed, not only a trailing
     * one.
     */
    private String cleanLabel(String label) {
        return label.replace(":", "");
    }

    public boolean isFocusOnError() {
        return focusOnError;
    }

    public void setFocusOnError(boolean focusOnError) {
        this.focusOnError = focusOnError;
    }

    /**
     * Never returns null: missing text gives "", and surrounding whitespace is trimmed, so a field
     * holding only spaces counts as empty.
     */
    public String getString() {
        Editable rawVal = getText();
        if (rawVal == null) {
            rawVal = new SpannableStringBuilder();
        }
        return rawVal.toString().trim();
    }

    /**
     * allowEmptyData true always passes. When false, blank text fails, shows the required error
     * and focuses the field if focusOnError is set.
     */
    public boolean isDataValid(boolean allowEmptyData) {

        // Verify that the field is filled in if required.
        if (!allowEmptyData && Util.isEmpty(getString())) {
            setError(R.string.error_required);
            return false;
        }

        return true;
    }

    /**
     * force decides focus directly, ignoring focusOnError.
     */
    public boolean isDataValid(boolean allowEmptyData, boolean force) {

        // Verify that the field is filled in if required.
        if (!allowEmptyData && Util.isEmpty(getString())) {
            setError(R.string.error_required, force);
            return false;
        }

        return true;
    }

    /**
     * The resource string is formatted with the label. A %s placeholder in it is filled with the
     * label text.
     */
    public void setError(int stringId) {
        setError(String.format(getResources().getString(stringId), getLabel()));
        maybeRequestFocus();
    }

    /**
     * Used to set a message to the result of the validation.
     *
     * @param validationResult The validation result from a validate call.
     * @param stringId         The message string id.
     */
    public void setValidationResultError(ValidationResult validationResult, int stringId) {
        // Uses getString with a format argument, so the label fills any placeholder before the
        // message is stored.
        setValidationResultError(validationResult, getResources().getString(stringId, getLabel()));
    }

    /**
     * Used to set a message to the result of the validation.
     *
     * @param validationResult The validation result from a validate call.
     * @param message          The message
     */
    public void setValidationResultError(ValidationResult validationResult, String message) {
        validationResult.setMessage(message);
        validationResult.setValid(false);
    }

    public void setError(int stringId, boolean requestFocus) {
        setError(String.format(getResources().getString(stringId), getLabel()), requestFocus);
    }

    /**
     * The plain setError call runs first, so with requestFocus false, focus is left as it was.
     */
    public void setError(final String message, boolean requestFocus) {
        setError(message);
        if (requestFocus) {
            requestFocus();
        }
    }

    @Override
    public void setError(CharSequence error) {
        // Show the error on the enclosing TextInputLayout when requested
        if (useTextInputLayoutError && ((ViewGroup)getParent()).getParent() instanceof TextInputLayout) {
            ((TextInputLayout)((ViewGroup)getParent()).getParent()).setError(error);
        } else {
            super.setError(error);
        }
    }

    public void maybeRequestFocus() {
        if (isFocusOnError()) {
            requestFocus();
        }
    }

    /**
     * Empty or non-numeric text, or a number outside int range, is logged and yields 0.
     */
    public int getInt() {
        int val = 0;
        try {
            val = Integer.valueOf(getString());
        } catch (NumberFormatException e) {
            Timber.e(e, "getInt: Error converting string to an integer");
        }
        return val;
    }

    public void setGs1Code(int gs1Code) {
        this.gs1Code = gs1Code;
    }

    public int getGs1Code() {
        return gs1Code;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    protected boolean isScanModeEnabled() {
        return scanMode;
    }

    public void enableScan(final boolean scan) {
        // Repeating the current mode returns early. Without this, a second enableScan(true) would
        // save the already disabled settings and a later exit could not restore them.
        if (scan == scanMode) {
            return;     // Prevent inadvertent changes
        }

        scanMode = scan;
        if (scan) {
            cursorVisible = isCursorVisible();
            longClickable = isLongClickable();
            clickable = isClickable();
            selectable = isSelected();
            keyListener = getKeyListener();

            // With no key listener, the field takes no typed input while scanning.
            setCursorVisible(false);
            setLongClickable(false);
            setClickable(false);
            setSelected(false);
            setKeyListener(null);
        } else {
            setCursorVisible(cursorVisible);
            setLongClickable(longClickable);
            setClickable(clickable);
            setSelected(selectable);
            setKeyListener(keyListener);
        }
    }

    /**
     * Extends setEnabled with a flag that keeps a disabled field focusable without showing the
     * keyboard.
     *
     * @param enabled    True if the field is to be enabled; false otherwise.
     * @param enableText True if a disabled field can still take focus; false to disable it
     *                   normally.
     */
    public void setEnabled(boolean enabled, boolean enableText) {

        // Plain enable or disable goes to the normal path. Only disabled with enableText true
        // takes the custom path, and in that path the view stays enabled.
        if (enabled || !enableText) {
            super.setEnabled(enabled);
            return;
        }

        setCursorVisible(false);
        // Each touch hides the keyboard and takes focus. The touch is passed to onTouchEvent while
        // the input type is TYPE_NULL, so the keyboard does not open, and then the original type
        // is put back. Returning true stops further touch handling.
        setOnTouchListener((view, motionEvent) -> {
            Util.hideKeyboardFrom(getContext(), view);
            requestFocus();

            // Disable the input
            final int iType = getInputType();
            setInputType(InputType.TYPE_NULL);

            // hacky (but sadly necessary) way of hiding the keyboard.
            onTouchEvent(motionEvent);
            setInputType(iType);
            return true;
        });
    }

    public void setIsUPC(boolean isUPC) {
        this.isUPC = isUPC;
    }

    /**
     * Reading clears the flag, so a second call returns false until setIsUPC(true) is called
     * again.
     */
    public boolean isUPC() {
        boolean isUPC = this.isUPC;
        this.isUPC = false;
        return isUPC;
    }

    /**
     * Returns null when the view's context is not a FragmentActivity. The failed cast is logged as
     * a warning.
     */
    public FragmentManager getFragmentManager() {
        final FragmentActivity fragmentActivity;
        FragmentManager fragmentManager = null;
        try {
            fragmentActivity = (FragmentActivity) getContext();
            fragmentManager = fragmentActivity.getSupportFragmentManager();
        } catch (ClassCastException e) {
            Timber.w("Unable to cast fragmentActivity to fragment manager");
        }

        return fragmentManager;
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
    }


    @Override
    public ValidationResult validate(boolean checkRequirements, boolean setWarning) throws FishbowlException {
        // The error callback shows the message and always requests focus, whatever focusOnError
        // is.
        ValidationResult validationResult = new ValidationResult(s -> setError(s, true));

        // A result is invalid only when checkRequirements is false and the text is blank. Every
        // other case returns the default result unchanged.
        if (!checkRequirements) {
            if (Util.isEmpty(getString())) {
                validationResult.setValid(false);
                validationResult.setMessage(getContext().getString(R.string.error_required, getLabel()));

                return validationResult;
            }
        }

        return validationResult;
    }

    @Override
    public void target() {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_barcode_scan, null);
        int color = ResourcesCompat.getColor(getResources(), R.color.icon_grey, null);
        if (drawable != null) {
            drawable.setTint(color);
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    @Override
    public void untarget() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void setOnOneTapFocusChangeListener(@Nullable OnFocusChangeListener l) {
        // Registers the listener as the field's ordinary focus listener. The getter below does not
        // read it back and always returns null.
        setOnFocusChangeListener(l);
    }

    @Nullable
    @Override
    public OnFocusChangeListener getOnOneTapFocusChangeListener() {
        return null;
    }
}

package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.TextChangedAdapter;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Text field for a QbClass with a chevron that hands picking off to the listener.
 * Validation is done by implementing {@link ValidationInterface} and proxying those calls
 * to the child EditText.
 *
 * Setting QbClass should be done with setQbClass instead of setting the text directly.
 * The text is set to the QbClass.getName() field.
 */
public class QbClassEditText extends Hilt_QbClassEditText implements ValidationInterface {
    @Inject
    QbClassRepository qbClassRepository;

    // Data Binding Options
    private QbClass qbClass;

    /**
     * True only when the current text was set through setQbClass(). It is passed to the lookup so
     * that inactive classes are found.
     */
    private boolean includeInactive;

    public interface QbClassEditTextInterface extends View.OnClickListener{
    }
    private QbClassEditTextInterface listener;

    public QbClassEditText(Context context) {
        super(context, null);
        init();
    }

    public QbClassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QbClassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // -- Ensure the proper drawable is set.
        showChevron();

        // -- Ensure the view is in text mode.
        getFbEditText().setInputType(InputType.TYPE_CLASS_TEXT);

        // Stops early in the layout editor preview, so the listeners and injected repositories are
        // not used there.
        if(isInEditMode()){ return; }
        getFbEditText().setOnFocusChangeListener((v, hasFocus) -> {
            // When the focus goes away, validate without moving the focus back to this field.
            if(!hasFocus){
                // The current focus-on-error flag is saved so it can be restored after this
                // validation, which must not pull focus back.
                boolean setErrorState = getFbEditText().isFocusOnError();
                // -- Set focus on error to false, so we don't switch the focus.
                getFbEditText().setFocusOnError(false);
                // -- Check to see if the data is valid or not, showing an error if it isn't.
                getFbEditText().isDataValid(true);
                getFbEditText().setFocusOnError(setErrorState);
            }
        });

        if(isInEditMode()){ return; }

        getChevron().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getFbEditText().setError(null);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
            // Returning false leaves the touch to normal view handling.
            return false;
        });

        // Text set through setQbClass carries a tag, so inactive classes are accepted for it.
        addTextChangedListener(new TextChangedAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The tag is non-null only while setQbClass() is setting text, so any typed change
                // resets this to false.
                includeInactive = getTag()!=null;
            }
        });

        // Bind the parent Lock event so that we can lock/unlock the custom element.
        setOnLock(() -> {
            disableChevron();
            return null;
        });

        setOnUnLock(() -> {
            enableChevron();
            return null;
        });
    }

    /* Data Binding Pass Through functions */

    @Nullable
    public QbClass getQbClass() {
        return qbClass;
    }

    /**
     * The order matters. The tag is set before setText() so the text listener sees it, then
     * cleared. qbClass must not be null, as getName() is called on it.
     */
    public void setQbClass(QbClass qbClass) {
        this.qbClass = qbClass;
        setTag(1);
        setText(qbClass.getName());
        setTag(null);
    }

    /**
     * Returns false and changes nothing when locked, unless force is set. Otherwise it clears the
     * child text, the cached class and the child's pending subscriptions.
     */
    public Boolean clear(boolean requestFocus, boolean force) {
        if (isLocked()&&!force) {
            Timber.w( "Attempted to clear field but it was locked");
            return false;
        }
        // Clear the child element.
        getFbEditText().clear(requestFocus);

        qbClass = null;
        getFbEditText().getCompositeDisposable().clear();
        return true;
    }

    @Override
    public ValidationResult validate(boolean allowEmptyField, boolean focusOnError) throws FishbowlException {
        ValidationResult result =  new ValidationResult(i -> getFbEditText().setError(i, focusOnError));
        if (allowEmptyField && Util.isEmpty(getString())) {
            return result;
        } else if (!allowEmptyField && Util.isEmpty(getString())) {
            getFbEditText().setValidationResultError(result, R.string.error_required);
        } else {
            try {
                // blockingGet() returns null for an empty Maybe, which is reported below as not
                // found.
                this.qbClass = qbClassRepository.findByNameMaybe(getString(), includeInactive).blockingGet();
            } catch (RuntimeException t) {
                qbClass = null;
                // A wrapped FishbowlException is unwrapped so callers get the checked exception
                // this method declares. Other exceptions are rethrown unchanged.
                if (t.getCause() instanceof FishbowlException) {
                    throw ((FishbowlException) t.getCause());
                } else {
                    throw t;
                }
            }

            if (qbClass == null) {
                getFbEditText().setValidationResultError(result, R.string.error_not_found);
            }
        }
        return result;
    }

    /* Other Pass Throughs */

    public void setQbClassEditTextListener(QbClassEditTextInterface listener) {
        this.listener = listener;
    }

}

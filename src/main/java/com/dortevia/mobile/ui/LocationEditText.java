/*
 * A location field that keeps the typed text and a resolved Location in step. Text is resolved
 * when focus leaves, when the field is locked, after a pick from the search dialog opened from the
 * chevron, and when validate runs. validateLocation passes this field to
 * systemRepository.validateFieldsOption; on a valid result it rewrites the text to the full name
 * and notifies the LocationListener. clear resets the text, the location and pending
 * subscriptions.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dortevia.mobile.LocationSearchDialog;
import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationOption;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Util;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationEditText extends Hilt_LocationEditText implements ValidationInterface {
    /**
     * Last resolved location; it is null at first, after a clear, after a blank or disabled
     * validation, and after a lookup that finds nothing.
     */
    private Location location;
    private LocationListener listener;
    /**
     * When false, releasing a touch on the chevron opens no search.
     */
    private boolean enableLocationSearch = true;

    @Inject
    SystemRepository systemRepository;
    @Inject
    LocationRepository locationRepository;

    public LocationEditText(Context context) {
        super(context, null);
        init();
    }

    public LocationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        showChevron();

        getFbEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        // In a layout editor preview, setup stops here, before any listener that reaches the
        // repositories is attached.
        if (isInEditMode())
            return;

        // Validate when focus leaves and the text no longer matches the current location
        getFbEditText().setOnFocusChangeListener((view, b) -> {
            // Runs only when focus is lost and either no location is set or the text no longer
            // equals the location's name.
            if (!b && (location == null || !getFbEditText().getText().toString().equals(location.getName())))
                validateLocation();
        });

        setOnLock(() -> {
            // Locking revalidates unless the text already equals the location's full name, then
            // disables the chevron; unlocking turns it back on.
            if (location == null || !getFbEditText().getText().toString().equals(location.getFullName()))
                validateLocation();

            disableChevron();
            return null;
        });

        setOnUnLock(() -> {
            enableChevron();
            return null;
        });

        if (isInEditMode())
            return;

        getChevron().setOnTouchListener((v, event) -> {
            // Only the release of a touch opens the search, after any error on the inner edit text
            // is cleared; the locations are loaded again on each release.
            if (event.getAction() == MotionEvent.ACTION_UP && enableLocationSearch) {
                getFbEditText().setError(null);
                // The findAllLocations is only called when the chevron is touched. Not
                // when the list or dropdown is viewed.
                locationRepository.findAllLocations(false, new FbMaybeDisposableObserver<List<Location>>(getContext(), getFragmentManager()) {
                    @Override
                    public void onSuccess(List<Location> locationList) {
                        super.onSuccess(locationList);

                        // Show the location search dialog
                        LocationSearchDialog.display(LocationEditText.this.getString(), locationList, LocationEditText.this.getFragmentManager(), s -> {
                            // An empty choice is ignored; otherwise the chosen text replaces the
                            // field's text and is resolved through validateLocation.
                            if (!Util.isEmpty(s)) {
                                LocationEditText.this.getFbEditText().setError(null);
                                LocationEditText.this.setText(s);
                                LocationEditText.this.validateLocation();
                            }
                        });
                    }
                });
            }

            return false;
        });
    }

    public void setEnableLocationSearch(boolean enableLocationSearch) {
        this.enableLocationSearch = enableLocationSearch;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Needs a non-null location, since its full name is read; it sets the text without validating
     * or calling the listener.
     */
    public void setLocation(Location location) {
        this.location = location;
        this.setText(location.getFullName());
    }

    public void validateLocation() {
        setText(getFbEditText().getText().toString());

        // If the search text field is cleared we need to clear out the model
        if (Util.isEmpty(getString()))
            location = null;

        systemRepository.validateFieldsOption(Collections.singletonList(new ValidationOption(this, true, false)), new FbSingleDisposableObserver<Boolean>(getContext(), getFragmentManager()) {
            @Override
            public void onSuccess(Boolean valid) {
                super.onSuccess(valid);

                // An invalid result unlocks the field and skips the listener, leaving the text as
                // typed.
                if (!valid) {
                    LocationEditText.this.setLocked(false);
                    return;
                }

                // A valid result replaces the text with the full name, and the listener gets the
                // location, which is null if it was cleared above.
                if (LocationEditText.this.location != null)
                    LocationEditText.this.setText(LocationEditText.this.location.getFullName());

                if (LocationEditText.this.listener != null)
                    LocationEditText.this.listener.onChange(LocationEditText.this.location);
            }
        });
    }

    /**
     * A locked field is left as it is and false is returned unless bypassLock is set. Otherwise
     * the text is cleared with clearData passed on, the listener gets null, and the inner edit
     * text's pending subscriptions are disposed.
     */
    public Boolean clear(boolean clearData, boolean bypassLock) {
        if (isLocked() && !bypassLock) {
            Timber.w("Attempted to clear but field was locked");
            return false;
        }

        getFbEditText().clear(clearData);
        location = null;
        if (listener != null)
            listener.onChange(location);

        getFbEditText().getCompositeDisposable().clear();
        return true;
    }

    @Override
    public ValidationResult validate(boolean allowBlank, boolean stopOnError) throws FishbowlException {
        ValidationResult validationResult = new ValidationResult(null);
        if (!isEnabled() || (allowBlank && Util.isEmpty(this.getString()))) {
            location = null;
            if (getOnValidationResultListener() != null)
                getOnValidationResultListener().onValidationSuccess();

            return validationResult;
        }

        if (!allowBlank && Util.isEmpty(this.getString())) {
            getFbEditText().setValidationResultError(validationResult, R.string.error_required);
            if (getOnValidationResultListener() != null)
                getOnValidationResultListener().onValidationFailure();

            return validationResult;
        }

        try {
            // blockingGet waits on the calling thread and returns null when the lookup finds
            // nothing. If it throws, the location keeps its old value and the exception goes to
            // handleValidationException with the result; if that old value is not null, the final
            // branch reports the result's validity.
            location = locationRepository.getLocationMaybe(getString()).blockingGet();
        } catch (RuntimeException ex) {
            SystemRepository.handleValidationException(getContext(), ex, validationResult, getString());
        }

        if (location == null) {
            getFbEditText().setValidationResultError(validationResult, R.string.error_not_found);
            if (getOnValidationResultListener() != null)
                getOnValidationResultListener().onValidationFailure();

            return validationResult;
        }

        if (getOnValidationResultListener() != null) {
            if (validationResult.isValid()) {
                getOnValidationResultListener().onValidationSuccess();
            } else {
                getOnValidationResultListener().onValidationFailure();
            }
        }

        return validationResult;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener. Otherwise it looks up the given name asynchronously and, on
     * success, stores the location, notifies the listener and clears the field's error, without
     * changing the text.
     */
    public void fireChangeListener(String field) {
        if (listener != null) {
            locationRepository.findByName(field, new FbMaybeDisposableObserver<Location>(getContext()) {
                @Override
                public void onSuccess(Location location) {
                    super.onSuccess(location);

                    LocationEditText.this.location = location;
                    LocationEditText.this.listener.onChange(location);
                    LocationEditText.this.getFbEditText().setError(null);
                }
            });
        }
    }

    /**
     * Receives the current location, or null when the field was cleared.
     */
    public interface LocationListener {
        void onChange(Location location);
    }
}

/*
 * Wraps a date text field and a platform date picker dialog into one form control that shows,
 * parses and validates a short-format date. init inflates the layout, then wires touch and focus
 * on the inner field so that tapping or focusing it opens the dialog, preset to the field's
 * current date or today. A date chosen in the dialog is written back as short-format text. Leaving
 * the field reformats typed text. The getters and validators parse that same text with the
 * short-date parser, so the field's text is the only stored value.
 */
package com.dortevia.mobile.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.FbDatePickerBinding;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.ui.validation.ValidationInterface;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Util;

import java.util.Calendar;
import java.util.Date;

public class FbDatePicker extends ConstraintLayout implements ValidationInterface {

    FbDatePickerBinding binding;
    private DatePickerDialog dlgDatePicker;

    public FbDatePicker(Context context) {
        super(context);
        init(null);
    }

    public FbDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FbDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The third argument attaches the inflated views to this layout. Every later method
        // reaches the views through binding.
        binding = FbDatePickerBinding.inflate(LayoutInflater.from(getContext()), this, true);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.FbDatePicker);

            // Index 0 is the first attribute of the FbDatePicker styleable and supplies the
            // floating hint. With no attribute set, the hint is left unset.
            binding.txtInputLayout.setHint(a.getString(0));

            a.recycle();
        }

        // Runs when the user confirms the dialog. monthOfYear is zero-based, as Calendar.set
        // expects, so it passes through unchanged. The error is cleared because the field now
        // holds a well-formed date.
        DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> {
            final Calendar mySchedule = Calendar.getInstance();

            // Set the calendar to this date
            mySchedule.set(year, monthOfYear, dayOfMonth);

            // Update the edit text
            binding.txtDate.setText(Util.formatShortDate(mySchedule.getTime()));
            binding.txtDate.setError(null);
        };

        final Calendar calendarDate = Calendar.getInstance();

        // The dialog is created once and reused. It starts on today, and updateCalendarPicker
        // moves it to the field's date before each show.
        dlgDatePicker = new DatePickerDialog(getContext(), datePickerListener,
                calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH),
                calendarDate.get(Calendar.DAY_OF_MONTH));

        // In the layout editor the hint and dialog still exist, but no listeners are attached.
        if (isInEditMode()) {
            return;
        }

        binding.txtDate.setCompoundDrawablePadding(Util.convertDpToPx(getResources(), 5));

        // ACTION_UP is consumed so the field does not go on to raise the keyboard. Other actions,
        // and any touch in scan mode, return false and get normal handling.
        binding.txtDate.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // If the user is in scan mode; don't show the date picker.
                if (!binding.txtDate.isScanModeEnabled()) {
                    // setError(null) also calls requestFocus on the field.
                    setError(null);
                    Util.hideKeyboardFrom(getContext(), view);
                    updateCalendarPicker(binding.txtDate.getString());
                    dlgDatePicker.show();
                    return true;
                }
            }
            return false;
        });

        binding.txtDate.setOnFocusChangeListener((view, b) -> {
           if (!b) {
               // On focus loss, typed text is normalised. For example, text the context-aware
               // parser accepts is rewritten in short format, while unparsable text is left as
               // typed for validation to report.
               setDate(binding.txtDate.getString());
           } else {
               // If the user is in scan mode; don't show the date picker.
                if (!binding.txtDate.isScanModeEnabled()) {
                    // When focus arrives to show a validation error, the dialog stays closed so
                    // the error is visible.
                    if (getTxtDate().isFocusOnError()) {
                        // Do not display the date picker if the focus is
                        // intended to be for an error.
                        return;
                    }
                    setError(null);
                    Util.hideKeyboardFrom(getContext(), view);
                    updateCalendarPicker(binding.txtDate.getString());
                    dlgDatePicker.show();
                 }
           }
       });
    }

    public void setLabel(String label) {
        binding.txtDate.setLabel(label);
        binding.txtInputLayout.setHint(label);
    }

    public void setHint(String hint) {
        binding.txtInputLayout.setHint(hint);
    }

    /**
     * An empty or blank value clears the field. If the value cannot be parsed, the field keeps its
     * current text.
     */
    public void setDate(String value) {
        if (Util.isEmpty(value)) {
            binding.txtDate.setText("");
            return;
        }

        final Date m_date = Util.getDateFromString(getContext(), value);

        if (m_date == null) { return; }

        binding.txtDate.setText(Util.formatShortDate(m_date));
    }

    /**
     * Moves the dialog to the parsed date, or to today when the text is empty or unparsable.
     */
    private void updateCalendarPicker(String value) {
        Date m_date = Util.getDateFromString(getContext(), value);
        if (m_date == null) {
            m_date = new Date();
        }

        final Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(m_date);

        dlgDatePicker.updateDate(myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Updates both the dialog and the field, so a later open shows this date.
     */
    public void setDate(Date value) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);

        dlgDatePicker.updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        binding.txtDate.setText(Util.formatShortDate(calendar.getTime()));
    }

    public void setIconExpiration() {
        binding.txtIcon.setImageResource(R.drawable.ic_baseline_calendar_month_exclamation_24);
    }

	/**
	 * Returns null when the text is empty or is not a valid short date. Otherwise the parsed date
	 * is re-formatted, short or full as requested.
	 */
	public String getDateString(boolean shortDate) {
		final Date m_date = Util.parseShortDate(binding.txtDate.getString());

		if (m_date != null) {
		    if (shortDate) {
                return Util.formatShortDate(m_date);
            } else {
		        return Util.formatDate(m_date);
            }
		}

		return null;
	}

	/**
	 * Empty text gives null without calling the parser. Unparsable text also gives null, from
	 * parseShortDate.
	 */
	public Date getDate() {
		if (Util.isEmpty(binding.txtDate.getString())) {
			return null;
		}
		return Util.parseShortDate(binding.txtDate.getString());
	}

    @Override
    public void setEnabled(boolean enabled) {
        // binding is assigned only in init, after the superclass constructor returns, so earlier
        // calls are ignored.
        if (binding == null) {
            return;
        }

        binding.txtDate.setEnabled(enabled);
        binding.txtInputLayout.setEndIconVisible(enabled);
    }

    /**
     * The required check on the inner field runs first. A filled field must then parse as a short
     * date, or it gets the invalid-date error.
     */
    public boolean isDataValid(boolean dataRequired) {

        if (!binding.txtDate.isDataValid(dataRequired)) {
            return false;
        }

        //  Now validate the contents of the date
        if (!Util.isEmpty(binding.txtDate.getString()) && Util.parseShortDate(binding.txtDate.getString()) == null) {
            binding.txtDate.setError(R.string.error_invalid_date);
            return false;
        }

        return true;
    }

    public FbEditText getTxtDate() {
        return binding.txtDate;
    }

    private void setError(final String message) {
        binding.txtDate.setError(message);
        binding.txtDate.requestFocus();
    }

    @Override
    public ValidationResult validate(boolean checkRequirements, boolean setWarning) throws FishbowlException {

        // Required-field validation is delegated to the inner field. Its failure is returned as
        // is, so its own error callback is kept.
        ValidationResult validationResult = binding.txtDate.validate(checkRequirements, true);
        if (!validationResult.isValid()) {
            return validationResult;
        }

        // The error callback is this class's setError, which sets the message on the inner field
        // and focuses it.
        ValidationResult localValidation = new ValidationResult(this::setError);

        if (!Util.isEmpty(binding.txtDate.getString())) {
            if (Util.parseShortDate(binding.txtDate.getString()) == null) {
                localValidation.setMessage(getContext().getString(R.string.error_invalid_date));
                localValidation.setValid(false);
            }
        }

        return localValidation;
    }
}

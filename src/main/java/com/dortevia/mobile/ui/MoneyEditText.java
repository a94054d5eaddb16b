/*
 * Restricts input to signed decimal digits, reads the text as Money with a stored currency code,
 * and rewrites the text in Money's format when focus is lost. Empty text counts as no value, and
 * both the boolean check and the ValidationResult path flag it only when empty is not allowed.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.validation.ValidationResult;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;

/**
 * Our EditText for getting and displaying money.  We use the money type for saving data.
 */
public class MoneyEditText extends FbEditText
{

    /**
     * This field is set only by setMoney(Money) and stays null until then; it is passed to every
     * Money that getMoney builds.
     */
    private String currencyCode;

    public MoneyEditText(Context context)
    {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        this.setSelectAllOnFocus(true);
        this.setSingleLine(true);
        this.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Both flags true allow a minus sign and a decimal point; allowNegative replaces this
        // listener with only the sign flag changed.
        this.setKeyListener(DigitsKeyListener.getInstance(true, true));
        this.setOnFocusChangeListener((view, hasFocus) ->
        {
            // On blur, non-empty text is rewritten with Money's string form, which makes what the
            // user typed follow one format.
            if (!hasFocus)
            {
                Money money = getMoney();
                if (money != null)
                {
                    setText(money.toString());
                }
            }
        });
    }

    public void allowNegative(boolean allow)
    {
        this.setKeyListener(DigitsKeyListener.getInstance(allow, true));
    }

    public Money getMoney()
    {
        // A null result is what both validators treat as a missing value.
        if (Util.isEmpty(getString()))
        {
            return null;
        }
        else
        {
            return new Money(getString(), currencyCode);
        }
    }

    public void setMoney(String money)
    {
        // This routes through setMoney(Money), so the currency code becomes whatever the Money
        // built from the text reports.
        setMoney(new Money(money));
    }

    public void setMoney(Money money)
    {
        setText(money.toString());
        currencyCode = money.getCurrencyCode();
    }

    public void setError(int errorId, Quantity qty)
    {
        // The error format is filled with the field label first and the quantity second.
        setError(String.format(getResources().getString(errorId), getLabel(), qty.toString()));
        maybeRequestFocus();
    }

    @Override
    public boolean isDataValid(boolean allowEmpty)
    {
        // Only emptiness is checked; any non-empty text passes.
        if (getMoney() == null)
        {
            if (!allowEmpty)
            {
                setError(R.string.error_required);
                return false;
            }
        }
        return true;
    }

    @Override
    public ValidationResult validate(boolean allowEmpty, boolean focusOnError)
    {
        // The result reports its error through setError with its second argument true, and an
        // error is set only for empty text when empty is not allowed.
        ValidationResult result = new ValidationResult(s -> setError(s, true));
        if (getMoney() == null)
        {
            if (!allowEmpty)
            {
                setValidationResultError(result, R.string.error_required);
            }
        }
        return result;
    }
}

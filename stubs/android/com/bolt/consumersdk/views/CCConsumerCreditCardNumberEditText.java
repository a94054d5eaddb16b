// Stand-in for the card number field of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.views), not served by
// the registry. A plain EditText that hands its digits to a CCConsumerCardInfo and checks them (length and Luhn).
// The mask format is kept; the number is shown as typed.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.enums.CCConsumerMaskFormat;

public class CCConsumerCreditCardNumberEditText extends AppCompatEditText {

    /** Told each time the card number text changes. */
    public interface CreditCardTextChangeListener {
        void onCreditCardTextChanged();
    }

    private CCConsumerMaskFormat maskFormat;
    private CreditCardTextChangeListener creditCardTextChangeListener;

    public CCConsumerCreditCardNumberEditText(Context context) {
        super(context);
        init();
    }

    public CCConsumerCreditCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CCConsumerCreditCardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (creditCardTextChangeListener != null) {
                    creditCardTextChangeListener.onCreditCardTextChanged();
                }
            }
        });
    }

    public void setCCConsumerMaskFormat(CCConsumerMaskFormat maskFormat) {
        this.maskFormat = maskFormat;
    }

    public void setCreditCardTextChangeListener(CreditCardTextChangeListener listener) {
        this.creditCardTextChangeListener = listener;
    }

    public void setCardNumberOnCardInfo(CCConsumerCardInfo cardInfo) {
        cardInfo.setCardNumber(getText() == null ? "" : getText().toString());
    }

    public boolean isCardNumberValid() {
        CCConsumerCardInfo cardInfo = new CCConsumerCardInfo();
        setCardNumberOnCardInfo(cardInfo);
        return cardInfo.isCardNumberValid();
    }
}

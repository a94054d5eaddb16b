// Stand-in for the CVV field of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.views), not served by the
// registry. A plain EditText that hands its digits to a CCConsumerCardInfo; a code of 3 or 4 digits is valid.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

public class CCConsumerCvvEditText extends AppCompatEditText {

    public CCConsumerCvvEditText(Context context) {
        super(context);
    }

    public CCConsumerCvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCConsumerCvvEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCvvCodeOnCardInfo(CCConsumerCardInfo cardInfo) {
        cardInfo.setCvv(getText() == null ? "" : getText().toString());
    }

    public boolean isCvvCodeValid() {
        String text = getText() == null ? "" : getText().toString().trim();
        return text.matches("[0-9]{3,4}");
    }
}

// Stand-in for the expiration date field of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.views), not served
// by the registry. A plain EditText taking MM/YY (or MMYY); it hands MMYY to a CCConsumerCardInfo and is valid for a
// real month that has not yet passed.
package com.bolt.consumersdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

import java.util.Calendar;

public class CCConsumerExpirationDateEditText extends AppCompatEditText {

    public CCConsumerExpirationDateEditText(Context context) {
        super(context);
    }

    public CCConsumerExpirationDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCConsumerExpirationDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpirationDateOnCardInfo(CCConsumerCardInfo cardInfo) {
        cardInfo.setExpirationDate(getMonthYear());
    }

    public boolean isExpirationDateValid() {
        String monthYear = getMonthYear();
        if (monthYear.length() != 4) {
            return false;
        }
        int month = Integer.parseInt(monthYear.substring(0, 2));
        int year = 2000 + Integer.parseInt(monthYear.substring(2));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }

    /** The digits as MMYY (an MM/YYYY entry is cut to MMYY). */
    private String getMonthYear() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
        if (digits.length() == 6) {
            digits = digits.substring(0, 2) + digits.substring(4);
        }
        return digits;
    }
}

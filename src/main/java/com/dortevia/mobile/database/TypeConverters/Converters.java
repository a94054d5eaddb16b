/*
 * Converts domain values to and from column values for Room: dates become yyyy-MM-dd strings,
 * money and quantities become their storage strings, and address types become integer ids. For
 * dates, money and quantities, an empty string stores null, and each reader turns an empty string
 * back into null.
 */
package com.dortevia.mobile.database.TypeConverters;

import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Converters {

    /**
     * Expects a non-null string; a null column value would throw here instead of returning null.
     */
    public Date fromDate(String stringDate) {
        if (stringDate.isEmpty()) {
            return null;
        } else return Util.parseSqlDate(stringDate);
    }

    /**
     * Keeps only the calendar day, formatted in the default locale, so any time of day is lost on
     * a round trip.
     */
    public String dateToString(Date date) {
        if (date == null) {
            return "";
        } else return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static Money stringToMoney(String storedValue) {
        if(storedValue.isEmpty()){
            return null;
        }
        else return new Money(storedValue);
    }

    public static String moneyToString(Money value) {
        if(value == null) {
            return "";
        }
        else return value.toStringStorageValue();
    }

    public static Address.Type toAddressType(int addressTypeCode) {
        return Address.Type.getTypeConstById(addressTypeCode);
    }

    /**
     * A null type has no id and throws, so address rows must carry a type.
     */
    public static int addressTypeToInt(Address.Type addressType) {
        return addressType.getId();
    }

    public static Quantity stringToQuantity(String storedValue) {
        if(storedValue.isEmpty()){
            return null;
        }
        else return new Quantity(storedValue);
    }

    public static String quantityToString(Quantity value) {
        if(value == null) {
            return "";
        }
        else return value.toStringStorageValue();
    }
}

/*
 * Lets Room keep Money columns as text: toString writes the value's storage string, and toMoney
 * rebuilds a Money from that string.
 */
package com.dortevia.mobile.database.repository;

import androidx.room.TypeConverter;

import com.dortevia.mobile.util.Money;

public class MoneyConverter
{
    @TypeConverter
    public static Money toMoney(String string) {
        return new Money(string);
    }

    @TypeConverter
    public static String toString(Money money) {
        return money.toStringStorageValue();
    }
}

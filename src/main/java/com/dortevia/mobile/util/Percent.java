package com.dortevia.mobile.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A class that can be used to store, manipulate and display a percent value.
 * This class is very similar to Money and Quantity but is a little more
 * specialized for percent values.
 */
public class Percent extends Quantity {

    /**
     * The percent instance multiplies by 100 when formatting, so the stored value is a fraction:
     * 0.125 displays as "12.5%". It is built once, from the default locale at class load.
     */
    private static NumberFormat percentFormat = NumberFormat.getPercentInstance(Locale.getDefault());
    static {
        // Extend the number of displayed decimals
        percentFormat.setMaximumFractionDigits(5);
        percentFormat.setMaximumIntegerDigits(19);
    }
    /**
     * Fixed at class load. The string constructor strips only this symbol, and only at the very
     * start or end of the input.
     */
    private static char percentSymbol = new DecimalFormatSymbols(Locale.getDefault()).getPercent();
    private boolean showFiveDecimals;

    public static final Percent ZERO = new Percent(0L);


    public Percent(double percent) {
        super(percent);
    }

    public Percent(double percent, boolean showFiveDecimals) {
        this(percent);
        this.showFiveDecimals = showFiveDecimals;
    }

    public Percent(long percent) {
        super(percent);
    }

    public Percent(String sPercent, boolean showFiveDecimals) {
        this(sPercent);
        this.showFiveDecimals = showFiveDecimals;
    }

    /** Ctor that takes a string percent. This will take peculiar formats as well
     *  including percents with percent signs or parens which denote negative percentages.
     */
    public Percent(String sPercent) {
        // Input that Util.isEmpty accepts yields zero rather than an error.
        if (Util.isEmpty(sPercent)) {
            quantity = getZero();
            return;
        }
        // if a string is surrounded by parenthesis, then it's a negative percent (like 'accounting' excel format
        boolean isNegative = false;
        // Parentheses are stripped before the minus sign, so "(-5%)" is negative once rather than
        // positive. An opening parenthesis without a closing one throws.
        if (sPercent.startsWith("(")) {
            if (!sPercent.endsWith(")")) {
                throw new IllegalArgumentException("Invalid Percent string = " + sPercent);
            }
            isNegative = true;
            sPercent = sPercent.substring(1,sPercent.length() - 1);
        }
        // remove any negative signs, percent signs, or commas.
        if (sPercent.startsWith("-")) {
            sPercent = sPercent.substring(1);
            isNegative = true;
        }
        if (sPercent.startsWith(String.valueOf(percentSymbol))) {
            sPercent = sPercent.substring(1);
        }
        if (sPercent.endsWith(String.valueOf(percentSymbol))) {
            sPercent = sPercent.substring(0, sPercent.length() - 1);
        }
        if (sPercent.indexOf(',') != -1) {
            StringBuilder sb = new StringBuilder(sPercent);
            int i;
            while ((i = sb.indexOf(",")) != -1) {
                sb.deleteCharAt(i);
            }
            sPercent = sb.toString();
        }
        try {
            // Example: "12.5%" parses to 12.5 at nine decimals, and dividing by 100 gives 0.125.
            // Dividing by 100 is always exact and cannot throw. The result may keep up to two
            // digits beyond the nine stored decimals.
            quantity = new BigDecimal(sPercent).setScale(getScaleFactor(), RoundingMode.HALF_UP);
            // parsed value represents a percent, convert to decimal
            quantity = quantity.divide(new BigDecimal(100));
        } catch (NumberFormatException nfe) {
            // Text that still is not a number after stripping becomes zero silently.
            quantity = getZero();
            return;
        }
        if (isNegative) {
            quantity = quantity.negate();
        }
    }

    /**
     * Calls Quantity(String), not Percent(String), so the storage string is not divided by 100 a
     * second time. uomID and showFiveDecimals are not carried over, so the result has their
     * defaults.
     */
    private Percent(Quantity quantity) {
        super(quantity.toStringStorageValue());
    }

    public void setShowFiveDecimals(boolean showFiveDecimals) {
        this.showFiveDecimals = showFiveDecimals;
    }

    /**
     * Massaged versions of methods available so methods follow the same structure as Quantity.
     */
    public Percent add(Percent multiplier) {
        Quantity q = super.add(multiplier);
        return new Percent(q);
    }

    @Override
    public Percent add(int multiplier) {
        Quantity q = super.add(multiplier);
        return new Percent(q);
    }

    public Percent subtract(Percent multiplier) {
        Quantity q = super.subtract(multiplier);
        return new Percent(q);
    }

    @Override
    public Percent divide(double multiplier) {
        Quantity q = super.divide(multiplier);
        return new Percent(q);
    }

    public Percent multiply(Percent multiplier) {
        Quantity q = super.multiply(multiplier);
        return new Percent(q);
    }

    @Override
    public Percent multiply(double multiplier) {
        Quantity q = super.multiply(multiplier);
        return new Percent(q);
    }

    @Override
    public Percent negate() {
        Quantity q = super.negate();
        return new Percent(q);
    }

    @Override
    public String toString() {
        // With five decimals the unrounded fraction is formatted. Otherwise it is first rounded to
        // five fraction digits: 0.123456 becomes 0.12346, shown as "12.346%".
        if (showFiveDecimals) {
            return percentFormat.format(this.bigDecimalValue());
        }
        return percentFormat.format(super.roundToDisplay());
    }

    /**
     * Serializes the display string with its percent sign. deserializePercent reads it back
     * through the string constructor, which strips the sign and divides by 100: 0.125 becomes
     * "12.5%", which becomes 0.125.
     */
    public static String serializePercent(Percent percent) {
        return percent.toString();
    }

    public static Percent deserializePercent(String sPercent) {
        return new Percent(sPercent);
    }

    @Override
    public Percent clone() {
        return new Percent(this.toStringStorageValue());
    }
}

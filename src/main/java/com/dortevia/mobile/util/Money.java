/*
 * Fixed-point currency amount held as a BigDecimal at 9 decimal places, while equality, ordering,
 * sign tests and most text output first round to 5 places. Static NumberFormat objects, built by
 * init for the home locale, are shared by every instance, so setHomeLocale changes parsing and
 * output for all amounts at once. The double and long constructors render their value as text and
 * pass it to the String constructor, which parses locale currency text, parentheses and a leading
 * minus. Most arithmetic builds its result through newMoney, which keeps the 9-place scale and
 * this object's currency code.
 */
package com.dortevia.mobile.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

/**
 * Only setCurrencyCode changes an instance after construction; the amount field is assigned only
 * by constructors and newMoney.
 */
public class Money implements Serializable, Cloneable, Comparable {

    /**
     * Assigned in the static block after init, because the long constructor it uses parses through
     * the formatters.
     */
    public static final Money ZERO;
    /**
     * Stored amounts keep 9 fraction digits; equality, ordering, sign tests and display round to
     * 5.
     */
    private static final int numOfStoredDecimals = 9, numOfDisplayedDecimals = 5;
    private static NumberFormat currencyFormat, currencyFormatNoGrouping, currencyFormatDisplayedDecimals, currencyFormatNoGroupingDisplayedDecimals;
    private static final String ERR_DIVIDE_BY_ZERO = "Dividing by Zero is not allowed";
    /**
     * Powers of ten indexed by exponent; displayDecimalFactor reads index 5, which is 100000.
     */
    private static final int[] cents = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    private String currencyCode;
    private BigDecimal amount;
    private static NumberFormat numberFormat;
    private static NumberFormat numberFormatNoSymbol, numberFormatNoSymbolNoGrouping, numberFormatNoSymbolNoGroupingNoDecimals;
    private static NumberFormat numberFormatNoGrouping;
    private static String currencySymbol;
    private static char decimalSeparatorSymbol;
    private static Locale homeLocale = Locale.US;
    private static NumberFormat numberFormatNoSymbolNoGroupingDotIsDecimal = NumberFormat.getInstance(Locale.US); // This is always US, Default Locale irrelevant here.

    static {
        numberFormatNoSymbolNoGroupingDotIsDecimal.setGroupingUsed(false);
        // Up to 9 fraction digits and no grouping, so compareTo can parse its output with new
        // BigDecimal in any home locale.
        numberFormatNoSymbolNoGroupingDotIsDecimal.setMaximumFractionDigits(Money.getScaleFactor());
        numberFormatNoSymbolNoGroupingDotIsDecimal.setMinimumFractionDigits(2);
        // init must fill the formatters before ZERO is built.
        init();
        ZERO = new Money(0);
    }

    /**
     * Rebuilds every locale-dependent formatter plus the cached symbol and decimal separator; run
     * from the static block and from setHomeLocale.
     */
    private static void init() {
        // Initialize the money formatters with the home locale
        currencyFormat = NumberFormat.getCurrencyInstance(homeLocale);

        currencyFormatNoGrouping = NumberFormat.getCurrencyInstance(homeLocale);
        currencyFormatNoGrouping.setGroupingUsed(false);

        currencyFormatDisplayedDecimals = NumberFormat.getCurrencyInstance(homeLocale);
        currencyFormatDisplayedDecimals.setMaximumFractionDigits(getDisplayScaleFactor());

        currencyFormatNoGroupingDisplayedDecimals = NumberFormat.getCurrencyInstance(homeLocale);
        currencyFormatNoGroupingDisplayedDecimals.setGroupingUsed(false);
        currencyFormatNoGroupingDisplayedDecimals.setMaximumFractionDigits(getDisplayScaleFactor());

        numberFormat = NumberFormat.getInstance(homeLocale);

        numberFormatNoSymbol = NumberFormat.getInstance(homeLocale);
        numberFormatNoSymbol.setMaximumFractionDigits(Money.getScaleFactor());
        numberFormatNoSymbol.setMinimumFractionDigits(2);

        numberFormatNoGrouping = NumberFormat.getInstance(homeLocale);
        numberFormatNoGrouping.setMaximumFractionDigits(numOfStoredDecimals);
        numberFormatNoGrouping.setGroupingUsed(false);

        numberFormatNoSymbolNoGrouping = NumberFormat.getInstance(homeLocale);
        numberFormatNoSymbolNoGrouping.setGroupingUsed(false);
        numberFormatNoSymbolNoGrouping.setMaximumFractionDigits(Money.getScaleFactor());
        numberFormatNoSymbolNoGrouping.setMinimumFractionDigits(2);

        // Allows up to 9 fraction digits but forces none, so 2.5 prints as 2.5 and 2 as 2.
        numberFormatNoSymbolNoGroupingNoDecimals = NumberFormat.getInstance(homeLocale);
        numberFormatNoSymbolNoGroupingNoDecimals.setGroupingUsed(false);
        numberFormatNoSymbolNoGroupingNoDecimals.setMaximumFractionDigits(Money.getScaleFactor());
        numberFormatNoSymbolNoGroupingNoDecimals.setMinimumFractionDigits(0);

        DecimalFormatSymbols dfs = new DecimalFormatSymbols(homeLocale);
        currencySymbol = dfs.getCurrencySymbol();
        decimalSeparatorSymbol = dfs.getMonetaryDecimalSeparator();

    }

    /**
     * Null becomes zero; otherwise the value is rounded half up to 9 places, so 1.2345678905
     * becomes 1.234567891.
     */
    public Money(BigDecimal amount) {
        if (amount == null) {
            this.amount = getZero();
        } else {
            this.amount = amount.setScale(getScaleFactor(), RoundingMode.HALF_UP);
        }
    }

    public Money(double amount) {
        this(Double.valueOf(amount));
    }

    /**
     * The double is written as home-locale text with at most 9 fraction digits and no grouping,
     * then parsed by the String constructor, so it follows the same route as typed input.
     */
    public Money(Double amount) {
        if (amount == null) {
            this.amount = getZero();
            return;
        }
        String amountString = numberFormatNoGrouping.format(amount);

        this.amount = new Money(amountString).amount;
    }

    /**
     * The long is whole units, not cents: 5 becomes 5.000000000.
     */
    public Money(long amount) {
        String amountString = Long.toString(amount);
        this.amount = new Money(amountString).amount;
    }

    /**
     * Constructor with the amount as a string. Parentheses or a leading minus
     * mark a negative amount.
     *
     * @param amount
     */
    public Money(String amount) {
        // Text that Util.isEmpty accepts yields zero rather than an error.
        if (Util.isEmpty(amount)) {
            this.amount = getZero();
            return;
        }
        // Let's see if we have parentheses (negative number).
        boolean isNegative = false;
        if (amount.startsWith("(")) {
            isNegative = true;
            if (!amount.endsWith(")")) {
                // Assume a negative number whose closing parenthesis was truncated.
                amount = amount.substring(1);
            } else {
                amount = amount.substring(1, amount.length() - 1);
            }
        }
        // Both marks may appear, as in "(-5)"; each only sets the flag, so the result is -5, not
        // 5.
        if (amount.startsWith("-")) {
            isNegative = true;
            amount = amount.substring(1);
        }
        double parsedValue;
        try {
            // In the US home locale "$1,234.50" parses here to 1234.5; text without the currency
            // symbol normally throws and takes the fallback below.
            parsedValue = currencyFormat.parse(amount).doubleValue();
        } catch (ParseException pe) {
            // Strip a leading currency symbol of the home locale.
            if (amount.startsWith(currencySymbol)) {
                amount = amount.substring(currencySymbol.length());
            }
            try {
                // removeGrouping turns "1,234.5" into "1234.5"; text still unreadable by
                // Double.valueOf leaves the amount at zero instead of throwing.
                amount = removeGrouping(amount);
                parsedValue = Double.valueOf(amount);
            } catch (NumberFormatException nfe) {
                this.amount = getZero();
                return;
            }
        }
        try {
            // new BigDecimal(double) throws for infinity or NaN, for example from "Infinity", and
            // that case also becomes zero.
            this.amount = new BigDecimal(parsedValue).setScale(getScaleFactor(), RoundingMode.HALF_UP);
        } catch (NumberFormatException nfe) {
            this.amount = getZero();
            return;
        }
        // Reapply the sign taken from parentheses or a leading minus.
        if (isNegative) {
            this.amount = this.amount.negate();
        }
    }

    /**
     * Each currency-code overload builds the amount first, then sets the code on the new instance.
     */
    public Money(double amount, String currencyCode) {
        this(amount);
        setCurrencyCode(currencyCode);
    }

    public Money(Double amount, String currencyCode) {
        this(amount);
        setCurrencyCode(currencyCode);
    }

    public Money(long amount, String currencyCode) {
        this(amount);
        setCurrencyCode(currencyCode);
    }

    public Money(String amount, String currencyCode) {
        this(amount);
        setCurrencyCode(currencyCode);
    }

    public Money(BigDecimal amount, String currencyCode) {
        this(amount);
        setCurrencyCode(currencyCode);
    }

    /**
     * Called only from newMoney, which assigns the amount itself.
     */
    private Money() {
    }

    public static Locale getHomeLocale() {
        return homeLocale;
    }

    /**
     * Rebuilds the shared formatters, so existing instances format and parse with the new locale
     * too; their currency codes stay as they are.
     */
    public static void setHomeLocale(Locale locale) {
        homeLocale = locale;
        init();
    }

    /**
     * Zero at the stored scale of 9.
     */
    protected BigDecimal getZero() {
        return BigDecimal.valueOf(0l, getScaleFactor());

    }

    /**
     * The home-locale number format skips grouping separators and stops at the first character it
     * cannot use, so "1,234.5" becomes "1234.5" and "12abc" becomes "12". If parsing fails
     * outright, every comma is deleted instead.
     */
    protected static String removeGrouping(String amount) {
        try {
            Number n = numberFormat.parse(amount);
            amount = n.toString();
        } catch (ParseException e) {
            // failed to find a number, attempt to strip comma separators
            if (amount.indexOf(',') != -1) {
                StringBuilder sb = new StringBuilder(amount);
                int cnt;
                while ((cnt = sb.indexOf(",")) != -1)
                    sb.deleteCharAt(cnt);
                amount = sb.toString();
            }
        }
        return amount;
    }

    /**
     * Amount in units of 0.00001, truncated toward zero rather than rounded: 12.3456789 gives
     * 1234567.
     */
    public long longValue() {
        return amount.multiply(new BigDecimal(displayDecimalFactor())).longValue();
    }

    /**
     * Converts amount value into a double number.
     *
     * @return Returns double value.
     */
    public double doubleValue() {
        return amount.doubleValue();
    }

    public boolean equals(Object money) {
        return money instanceof Money && equals((Money) money);
    }

    /**
     * Compares after half-up rounding to 5 places and ignores the currency code, so 1.000004
     * equals 1.
     */
    public boolean equals(Money money) {
        return money == null ? false : roundToDisplay().compareTo(money.roundToDisplay()) == 0;
    }

    /**
     * The int is whole units, so equals(5) matches 5.00000.
     */
    public boolean equals(int amount) {
        return this.equals(new Money(amount));
    }

    public int hashCode() {
        long digest = longValue();
        // Folds the 64-bit longValue into an int by XORing its high and low halves.
        return (int) (digest ^ digest >>> 32);
    }

    /**
     * The result carries this object's currency code; the argument's code is not checked.
     */
    public Money add(Money money) {
        return newMoney(amount.add(money.amount), currencyCode);
    }

    /**
     * Sums the list starting from ZERO, then adds the total to this amount, so an empty list
     * returns a copy of this amount.
     */
    public Money add(List<Money> costings) {
        Money total = Money.ZERO;
        for (Money costing : costings) {
            total = total.add(costing);
        }
        return add(total);
    }

    public Money add(int amount) {
        return add(new Money(amount));
    }

    public Money subtract(Money money) {
        return newMoney(amount.subtract(money.amount), currencyCode);
    }

    public Money subtract(int amount) {
        return subtract(new Money(amount));
    }

    public Money multiply(Money money) {
        // The product of two 9-place amounts has 18 places; newMoney rounds it back to 9 half up.
        return newMoney(amount.multiply(money.amount), currencyCode);
    }

    public Money multiply(BigDecimal amount) {
        return newMoney(this.amount.multiply(amount).setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP), currencyCode);
    }

    public Money multiply(Quantity quantity) {
        if (quantity == null) {
            // A null quantity gives ZERO, which has no currency code.
            return ZERO;
        }
        return multiply(quantity.bigDecimalValue());
    }

    public Money multiply(double amount) {
        // new BigDecimal(double) takes the exact binary value, so 0.1 enters as
        // 0.1000000000000000055…, and the 9-place rounding absorbs the excess.
        return newMoney(this.amount.multiply(new BigDecimal(amount)).setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP),
                currencyCode);
    }

    public Money divide(double amount) {
        // The divisor goes through the Double constructor and then the zero check in
        // divide(Money).
        return divide(new Money(amount));
    }

    public Money divide(BigDecimal amount) {
        Money m = new Money(amount);
        // The zero test rounds to 5 places, so a divisor such as 0.000001 is rejected even though
        // the division below would use the raw value.
        if (m.isZero()) {
            //Can not divide by zero.
            throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
        }
        return newMoney(this.amount.divide(amount, getScaleFactor(), BigDecimal.ROUND_HALF_UP), currencyCode);
    }

    public Money divide(Money money) {
        if (money.isZero()) {
            //Can not divide by zero.
            throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
        }
        // Quotient rounded half up to 9 places: 1 divided by 3 gives 0.333333333.
        BigDecimal b = this.amount.divide(money.amount, Money.getScaleFactor(), BigDecimal.ROUND_HALF_UP);

        return new Money(b, this.currencyCode);
    }

    public Money divide(Quantity quantity) {
        return divide(quantity.bigDecimalValue());
    }

    public int compareTo(Object object) {
        // A non-Money argument throws ClassCastException at the cast.
        return compareTo((Money) object);
    }

    public int compareTo(Money money) {
        // Compares the 5-place rounded values by printing them with a period as the decimal point
        // and parsing that text as BigDecimal, so amounts that differ only past the fifth place
        // compare as 0.
        BigDecimal a = new BigDecimal(this.toFullStringNoSymbolNoGroupingDotIsDecimal());
        BigDecimal b = new BigDecimal(money.toFullStringNoSymbolNoGroupingDotIsDecimal());
        return a.compareTo(b);
    }

    public boolean greaterThan(Money money) {
        // BigDecimal.compareTo returns exactly -1, 0 or 1, which the == 1 test here and the == -1
        // test in lessThan rely on.
        return compareTo(money) == 1;
    }

    public boolean greaterThan(int amount) {
        return this.greaterThan(new Money(amount));
    }

    public boolean greaterThanOrEqualTo(Money money) {
        return compareTo(money) >= 0;
    }

    public boolean greaterThanOrEqualTo(int amount) {
        return this.greaterThanOrEqualTo(new Money(amount));
    }

    public boolean lessThan(Money money) {
        return compareTo(money) == -1;
    }

    public boolean lessThan(int amount) {
        return this.lessThan(new Money(amount));
    }

    public boolean lessThanOrEqualTo(Money money) {
        return compareTo(money) <= 0;
    }

    public boolean lessThanOrEqualTo(int amount) {
        return this.lessThanOrEqualTo(new Money(amount));
    }

    protected BigDecimal roundToDisplay() {
        // Half-up rounding to 5 places: 2.123455 becomes 2.12346.
        BigDecimal rounded = amount.setScale(getDisplayScaleFactor(), BigDecimal.ROUND_HALF_UP);
        return rounded;
    }

    public Money round() {
        // The stored scale is always 9, so the unscaled digits at scale 9 give back the same
        // value, which is then rounded half up to 2 places: 3.14159 gives 3.14, widened back to 9
        // places by the constructor.
        BigDecimal b = new BigDecimal(this.amount.unscaledValue(), getScaleFactor()).setScale(2, BigDecimal.ROUND_HALF_UP);
        return new Money(b, this.currencyCode);
    }

    public boolean isNegative() {
        return roundToDisplay().compareTo(getZero()) < 0;
    }

    public boolean isPositive() {
        // Zero counts as positive, and so do tiny negatives that round to zero: -0.000001 is
        // positive here and not negative.
        return roundToDisplay().compareTo(getZero()) >= 0;
    }

    public boolean isIntegral() {
        try {
            // toBigIntegerExact throws when a nonzero fraction digit remains, so 2.000004 counts
            // as integral and 2.00001 does not.
            roundToDisplay().toBigIntegerExact();
            return true;
        } catch (ArithmeticException e) {
            return false;
        }
    }

    public Money negate() {
        return newMoney(amount.negate(), currencyCode);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Money setCurrencyCode(String currencyCode) {
        // Changes this instance in place and returns it for chaining.
        this.currencyCode = currencyCode;
        return this;
    }

    /**
     * Formats with the locale currency symbol, or without it and followed by
     * the currency code when one is set.
     */
    public String toString() {
        if (Util.isEmpty(currencyCode)) {
            return currencyFormatDisplayedDecimals.format(roundToDisplay().doubleValue());
        }
        // In the US home locale 1234.5 with code EUR prints as "1,234.50 EUR", and with no code as
        // "$1,234.50".
        return toStringNoSymbol() + " " + currencyCode;
    }


    public String toStringStorageValue() {
        // Full 9-place value in home-locale form with no grouping; MoneyGsonParser writes this
        // into JSON.
        return numberFormatNoGrouping.format(amount.setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public String toStringNoGrouping() {
        return currencyFormatNoGrouping.format(roundToDisplay().doubleValue());
    }

    /**
     * Gets the locale appropriate number format with at least 2 decimal places.
     */
    private String getStringNoSymbol(boolean isGroupingUsed) {
        // The formatter is shared and static, so the grouping flag is set on every call instead of
        // relying on the last caller's setting.
        numberFormatNoSymbol.setGroupingUsed(isGroupingUsed);
        return numberFormatNoSymbol.format(roundToDisplay().doubleValue());
    }

    public String toStringNoSymbol() {
        return getStringNoSymbol(true);
    }

    public String toStringNoSymbolNoGrouping() {
        return getStringNoSymbol(false);
    }

    /**
     * Gets the locale appropriate currency format with up to <code>numOfDisplayedDecimals</code> decimal places.
     */
    public String toFullString() {
        return currencyFormatDisplayedDecimals.format(roundToDisplay().doubleValue());
    }

    public String toFullStringNoGrouping() {
        return currencyFormatNoGroupingDisplayedDecimals.format(roundToDisplay().doubleValue());
    }

    public String toFullStringNoSymbolNoGrouping() {
        return numberFormatNoSymbolNoGrouping.format(roundToDisplay().doubleValue());
    }

    public String toFullStringNoSymbolNoGroupingDotIsDecimal() {
        return numberFormatNoSymbolNoGroupingDotIsDecimal.format(roundToDisplay().doubleValue());
    }

    public String toFullStringNoSymbolNoGroupingNoDecimal() {
        return numberFormatNoSymbolNoGroupingNoDecimals.format(roundToDisplay().doubleValue());
    }

    public Object clone() {
        // Copies the amount and currency code into a new instance through newMoney, without
        // calling super.clone.
        return newMoney(amount, currencyCode);
    }

    public static int getScaleFactor() {
        return numOfStoredDecimals;
    }

    public static int getDisplayScaleFactor() {
        return numOfDisplayedDecimals;
    }

    protected int displayDecimalFactor() {
        // Index 5 of cents, which is 100000, the unit used by longValue and the rounding helpers.
        return (int) cents[numOfDisplayedDecimals];
    }

    private Money newMoney(BigDecimal amount, String currencyCode) {
        // Restores the 9-place scale on results such as 18-place products.
        Money money = new Money();
        money.amount = amount.setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP);
        money.setCurrencyCode(currencyCode);
        return money;
    }

    public Money abs() {
        return newMoney(amount.abs(), currencyCode);
    }

    public boolean isZero() {
        return this.roundToDisplay().compareTo(getZero()) == 0;
    }

    public static String getCurrencySymbol() {
        return currencySymbol;
    }

    public static char getDecimalSeparatorSymbol() {
        return decimalSeparatorSymbol;
    }

    /**
     * Rounds to the nearest multiple of the given amount.
     */
    public Money roundToNearest(Money amount) {
        // Works on the magnitude in 0.00001 units, so negatives round the same way as positives:
        // add half a step, floor to a multiple of the step, then restore the sign. Example: 12.34
        // to the nearest 0.05 is 1234000 + 2500 = 1236500, floored to 1235000, giving 12.35. A
        // step under 0.00001 has longValue 0 and yields zero.
        long dollarAmount = longValue();
        boolean isNegative = (dollarAmount < 0);
        if (isNegative) {
            dollarAmount = -dollarAmount;
        }
        dollarAmount += amount.divide(2).longValue();
        dollarAmount =
                (long) (Math.floor(((double) dollarAmount / (double) amount.longValue()))) * amount.longValue();
        if (isNegative) {
            dollarAmount = -dollarAmount;
        }
        BigInteger bigInt = new BigInteger(Long.toString(dollarAmount));
        BigDecimal b = new BigDecimal(bigInt, getDisplayScaleFactor());
        return newMoney(b, currencyCode);
    }

    public Money roundDownToNearest(Money amount) {
        // Flooring the magnitude truncates toward zero: -12.34 rounded down to 0.05 gives -12.30,
        // not -12.35.
        long dollarAmount = longValue();
        boolean isNegative = (dollarAmount < 0);
        if (isNegative) {
            dollarAmount = -dollarAmount;
        }
        dollarAmount = (long) (Math.floor(((double) dollarAmount / (double) amount.longValue()))) * amount.longValue();
        if (isNegative) {
            dollarAmount = -dollarAmount;
        }
        BigInteger bigInt = new BigInteger(Long.toString(dollarAmount));
        BigDecimal b = new BigDecimal(bigInt, getDisplayScaleFactor());
        return newMoney(b, currencyCode);
    }

    /**
     * Rounds up to the nearest multiple of the given amount.
     */
    public Money roundUpToNearest(Money amount) {
        // Adds one step when rounding down changed the value at 5 places, so 12.34 gives 12.35 and
        // -12.34 gives -12.30 + 0.05 = -12.25.
        Money result = roundDownToNearest(amount);
        if (!this.equals(result)) {
            result = result.add(amount);
        }
        return result;
    }

    public BigDecimal bigDecimalValue() {
        // Returns the stored 9-place BigDecimal itself; BigDecimal is immutable, so callers cannot
        // change this amount through it.
        return amount;
    }

}

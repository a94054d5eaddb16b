package com.dortevia.mobile.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.objects.uom.UomConversion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** A numeric quantity value such as a price or weight. Note that
 *  quantities are limited to a maximum of five decimals for output but are
 *  tracked internally for consistency to nine decimals. All mathematical
 *  functions are handled in the context of the default local.
 */
public class Quantity implements Serializable, Cloneable, Comparable, Parcelable {
    private static final int numOfDisplayedDecimals = 5;
    private static final int numOfStoredDecimals = 9;
    /**
     * Powers of ten indexed by decimal count; cents[5] is 100000.
     */
    private static final int[] cents = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    /** Default number format used for display purposes. */
    private static NumberFormat numberFormat;
    /** Default decimal separator used by the number format. */
    private static char decimalSeparatorSymbol;
    /** Number format with no grouping.
     * Note: this number format is for display purpose - therefore, it is limited to numOfDisplayedDecimals.
     */
    private static NumberFormat noGroupingNumberFormat;
    /** Full precision number format with no grouping. */
    private static NumberFormat fullNoGroupingNumberFormat;
    static {
        // All formats and the separator are fixed from the default locale when the class loads. A
        // later locale change is not seen.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(numOfDisplayedDecimals);
        // Taken from the monetary separator, not the plain decimal separator.
        decimalSeparatorSymbol = symbols.getMonetaryDecimalSeparator();
        noGroupingNumberFormat = NumberFormat.getInstance();
        noGroupingNumberFormat.setMaximumFractionDigits(numOfDisplayedDecimals);
        noGroupingNumberFormat.setGroupingUsed(false);
        fullNoGroupingNumberFormat = NumberFormat.getInstance();
        fullNoGroupingNumberFormat.setMaximumFractionDigits(numOfStoredDecimals);
        fullNoGroupingNumberFormat.setGroupingUsed(false);
    }

    /** Quantity in each. */
    public static final Quantity ZERO = new Quantity(0.0);
    public static final Quantity ONE = new Quantity(1.0);

    private static final String ERR_UOM_MISMATCH = "Quantities do not share the same UOM.";
    private static final String ERR_DIVIDE_BY_ZERO = "Dividing by Zero is not allowed";

    protected BigDecimal quantity;
    /**
     * Every arithmetic and comparison method requires equal uomIDs and throws otherwise. Results
     * built by newQuantity carry the default 1, not the operands' id.
     */
    private int uomID = 1;

    /** Default ctor that creates a quantity without a value; callers assign it. */
    protected Quantity() {}

    /** Ctor that takes in a value (double). */
    public Quantity(double value) {
        // Going through Double.toString makes 0.1 parse as "0.1", not as the longer exact binary
        // value of the double.
        String sValue = Double.toString(value);
        Quantity d = new Quantity(sValue);
        quantity = d.quantity;
    }

    /** Ctor that takes in a long quantity. */
    public Quantity(long qty) {
        String sQty = Long.toString(qty);
        Quantity d = new Quantity(sQty);
        quantity = d.quantity;
    }

    /** Ctor that takes a string quantity. This will take peculiar formats as well
     *  including quantities with commas or parens which denote negative quantities.
     */
    public Quantity(String sQuantity) {
        // Null or empty input yields zero.
        if (sQuantity != null && sQuantity.length() > 0) {
            // if a string is surrounded by parenthesis, then it's a negative quantity (like 'accounting' excel format
            boolean isNegative = false;
            // Parentheses are stripped before the minus sign, so "(-5)" is negative once. An
            // opening parenthesis without a closing one throws.
            if (sQuantity.startsWith("(")) {
                if (!sQuantity.endsWith(")")) {
                    throw new IllegalArgumentException("Invalid Quantity string = " + sQuantity);
                }
                isNegative = true;
                sQuantity = sQuantity.substring(1,sQuantity.length() - 1);
            }
            // remove any leading negative signs or commas.
            if (sQuantity.startsWith("-")) {
                sQuantity = sQuantity.substring(1);
                isNegative = true;
            }
            sQuantity = removeCommaSeparator(sQuantity);
            try {
                // Rounded HALF_UP to nine decimals: "1.0000000005" becomes 1.000000001.
                // Unparseable text becomes zero instead of throwing.
                quantity = new BigDecimal(sQuantity).setScale(getScaleFactor(), RoundingMode.HALF_UP);
            } catch (NumberFormatException nfe) {
                quantity = getZero();
                return;
            }
            if (isNegative) {
                quantity = quantity.negate();
            }
        } else {
            quantity = getZero();
        }
    }

    /** Remove comma separator from a string quantity (if present). */
    private String removeCommaSeparator(String sQuantity) {
        if (sQuantity.indexOf(',') != -1) {
            StringBuilder sb = new StringBuilder(sQuantity);
            int i;
            while ((i = sb.indexOf(",")) != -1) {
                sb.deleteCharAt(i);
            }
            sQuantity = sb.toString();
        }
        return sQuantity;
    }

    protected final BigDecimal getZero() {
        return BigDecimal.valueOf(0L, getScaleFactor());
    }

    public static String serializeQuantity (Quantity qty) {
        return qty.toStringStorageValue();
    }

    public static Quantity deserializeQuantity (String sQty) {
        return new Quantity(sQty);
    }

    /** @return  The internal value, represented as an long (with 5 decimals of precision). */
    protected long longValue() {
        // Multiplying by 100k so that a value like 123.12345 yields 12312345.
        BigDecimal cents = quantity.multiply(new BigDecimal(displayDecimalFactor()));
        // longValue truncates toward zero: 1.234567 times 100000 is 123456.7, which gives 123456.
        return cents.longValue();
    }

    /** @return The internal value, represented as a double. */
    public double doubleValue() {
        return quantity.doubleValue();
    }

    /** @return The internal value, represented as a double rounded for display purposes (5 decimals). */
    public double doubleDisplayValue() {
        return roundToDisplay().doubleValue();
    }

    @Override
    public boolean equals(Object otherQuantity) {
        // Two quantities are equal when they match after rounding to five decimals. A uomID
        // mismatch throws instead of returning false.
        return otherQuantity instanceof Quantity && equals((Quantity)otherQuantity);
    }

    public boolean equals(Quantity otherQuantity) {
        if (otherQuantity == null) {
            return false;
        }
        // UOM MUST be the same in order for us to compare these two quantities.
        if (otherQuantity.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        return this.roundToDisplay().compareTo(otherQuantity.roundToDisplay()) == 0;
    }

    public boolean equals(int otherQuantity) {
        return this.equals(new Quantity(otherQuantity));
    }

    @Override
    public int hashCode() {
        long val = this.longValue();
        // Folds the 64-bit value into an int the same way Long.hashCode does.
        return (int) (val ^ (val >>> 32));
    }

    public Quantity add(Quantity otherQty) {
        // UOM MUST be the same in order for us to add these two quantities.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        return newQuantity(quantity.add(otherQty.quantity));
    }

    public Quantity add(int otherQuantity) {
        return add(new Quantity(otherQuantity));
    }

    public Quantity subtract(Quantity otherQty) {
        // UOM MUST be the same in order for us to subtract these two quantities.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        return newQuantity(quantity.subtract(otherQty.quantity));
    }

    public Quantity subtract(int qty) {
        return subtract(new Quantity(qty));
    }

    /** Multiply this quantity by another quantity.
     * Obviously, this operation will not really make sense from a common-sense perspective.
     * (i.e. multiplying a percent by a percent will not yield a sensical result).
     * This will be done with the given 'scale' and 'rounding' semantics. This is needed for taking
     * such values as percent*price.
     */
    public Quantity multiply(Quantity otherQty) {
        // UOM MUST be the same in order for us to multiply these two quantities.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        // The product has eighteen decimals; newQuantity rounds it back to nine.
        return newQuantity(quantity.multiply(otherQty.quantity));
    }

    public Money multiply(Money otherMoney) {
        // The product is handed to Money without rounding here.
        BigDecimal bigDecimal = quantity.multiply(otherMoney.bigDecimalValue());
        return new Money(bigDecimal);
    }

    /** Multiply this quantity by another multiplier and return the new (multiplied) value
     *  of this quantity.
     */
    public Quantity multiply(double multiplier) {
        // new BigDecimal(double) takes the exact binary value, so 0.1 carries a long tail.
        // Rounding to nine decimals removes it.
        return newQuantity(quantity.multiply(new BigDecimal(multiplier)).setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP));
    }

    /** Divide this quantity by a double value and return the quantity.
     */
    public Quantity divide(double divisor) {
        // Also true for -0.0. NaN or an infinite divisor makes the BigDecimal constructor throw
        // NumberFormatException.
        if (divisor == 0) {
            throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
        }
        return newQuantity(quantity.divide(new BigDecimal(divisor), getScaleFactor(), BigDecimal.ROUND_HALF_UP));
    }

    /** Divide this quantity by another quantity.
     * Obviously, this operation will not really make sense from a common-sense perspective.
     * (i.e. dividing a percent by a percent will not yield a sensical result).
     * This will be done with the given 'scale' and 'rounding' semantics.
     */
    public Quantity divide(Quantity divisor) {
        // isZero works at five decimals, so a divisor such as 0.000004 is refused as zero.
        if (divisor.isZero()) {
            throw new IllegalArgumentException(ERR_DIVIDE_BY_ZERO);
        }
        return newQuantity(quantity.divide(divisor.bigDecimalValue(), getScaleFactor(), BigDecimal.ROUND_HALF_UP));
    }

	/**
	 * Standard compareTo to determine if this value is greater than, less than,
	 * or equal to another Quantity. This takes the BigDecimal comparison and
	 * ensures that the two sides are compared at a five decimal precision. That
	 * way values like 1 and 1.000001 will still be somewhat equatable.
	 */
    @Override
    public int compareTo(Object o) {
        return compareTo((Quantity)o);
    }

    public int compareTo(Quantity otherQty) {
        // UOM MUST be the same in order for us to compare these two quantities.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        // Both sides are rounded to five decimals, so 1 and 1.000001 compare equal.
        BigDecimal thisVal = this.roundToDisplay();
        BigDecimal otherQtyVal = otherQty.roundToDisplay();
        return thisVal.compareTo(otherQtyVal);
    }

    public boolean greaterThan(Quantity otherQty) {
        // UOM MUST be the same in order for us to perform the comparison.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        // BigDecimal.compareTo returns exactly -1, 0 or 1, so testing for 1 is enough.
        return compareTo(otherQty) == 1;
    }

    public boolean greaterThan(int otherQty) {
        return greaterThan(new Quantity(otherQty));
    }

    public boolean greaterThanOrEqualTo(Quantity otherQty) {
        // UOM MUST be the same in order for us to perform the comparison.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        return compareTo(otherQty) >= 0;
    }

    public boolean greaterThanOrEqualTo(int otherQty) {
        return greaterThanOrEqualTo(new Quantity(otherQty));
    }

    public boolean lessThan(Quantity otherQty) {
        // UOM MUST be the same in order for us to perform the comparison.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        return compareTo(otherQty) == -1;
    }

    public boolean lessThan(int otherQty) {
        return lessThan(new Quantity(otherQty));
    }

    public boolean lessThanOrEqualTo(Quantity otherQty) {
        // UOM MUST be the same in order for us to perform the comparison.
        if (otherQty.uomID != this.uomID) {
            throw new IllegalArgumentException(ERR_UOM_MISMATCH);
        }
        return compareTo(otherQty) <= 0;
    }

    public boolean lessThanOrEqualTo(int otherQty) {
        return lessThanOrEqualTo(new Quantity(otherQty));
    }

    /** @return A BigDecimal that has been rounded to 5 decimal places. This is intended for use
     *  before any operations are performed, or in the event that we are concerned about 'rounding' errors
     *  in external systems that may not be passing along their values to 9 decimals.
     */
    protected BigDecimal roundToDisplay() {
        // Always do 5 decimal accuracy.
        return quantity.setScale(getDisplayScaleFactor(), RoundingMode.HALF_UP);
    }

    public Quantity round(int numOfDecimals) {
        // Negative decimal counts are treated as zero.
        if (numOfDecimals < 0) {
            numOfDecimals = 0;
        }
        // Rebuilding from the unscaled value gives the same number only while quantity is held at
        // the nine-decimal storage scale. The result passes through a double: 2.345 rounded to 2
        // decimals gives 2.35.
        final BigDecimal BIG = new BigDecimal(quantity.unscaledValue(), getScaleFactor());
        BigDecimal zz = BIG.setScale(numOfDecimals, RoundingMode.HALF_UP);
        return new Quantity(zz.doubleValue());
    }

    public Quantity round() {
        final BigDecimal BIG = new BigDecimal(quantity.unscaledValue(), getScaleFactor());
        BigDecimal zz = BIG.setScale(0, RoundingMode.HALF_UP);
        return new Quantity(zz.doubleValue());
    }

    public Quantity roundUp() {
        // A value that is whole at five decimals, such as 2.000004, is returned as 2 and is not
        // rounded up.
        if (isIntegral()) { // if zero or is a whole number there are no partial units to be sold
            return newQuantity(roundToDisplay());
        }
        // otherwise round up to the next whole number.
        return newQuantity(quantity.setScale(0, RoundingMode.FLOOR).add(BigDecimal.ONE));
    }

    /** @return true if the decimal value of this Quantity is less than zero. */
    public boolean isNegative() {
        // Values within 0.000005 of zero round to zero and are not negative.
        return this.roundToDisplay().compareTo(getZero()) < 0;
    }

    /** @return true if the decimal value of this Quantity is greater or equal to zero. */
    public boolean isPositive() {
        // Zero counts as positive here.
        return this.roundToDisplay().compareTo(getZero()) >= 0;
    }

    /** @return true if the decimal value of this Quantity is an integral value (zero or a whole number) */
    public boolean isIntegral() {
        try {
            // toBigIntegerExact throws only when nonzero fraction digits remain, so 3.00000
            // passes.
            roundToDisplay().toBigIntegerExact();
            return true;
        } catch (ArithmeticException ex) {
            return false;
        }
    }

    /** Negate the value of this quantity. */
    public Quantity negate() {
        return newQuantity(quantity.negate());
    }

    /** @return A formatted version of this quantity as a string. */
    public String toString() {
        // Locale grouping and decimal symbols are used, with at most five fraction digits.
        return numberFormat.format(roundToDisplay().doubleValue());
    }

    public String toStringNoGrouping() {
        return removeCommaSeparator(noGroupingNumberFormat.format(roundToDisplay().setScale(getDisplayScaleFactor(), RoundingMode.HALF_UP).doubleValue()));
    }

    public String toStringStorageValue() {
        // Nine decimals with no grouping. The string constructor reads this back for Gson and for
        // the Percent copy constructor. It passes through a double, so it has about fifteen to
        // seventeen significant digits.
        return fullNoGroupingNumberFormat.format(quantity.setScale(getScaleFactor(), RoundingMode.HALF_UP).doubleValue());
    }

    /** @return A deep clone of this quantity. */
    @Override
    public Quantity clone() {
        // Shares the BigDecimal, which is immutable. uomID is not copied.
        return newQuantity(this.quantity);
    }

    /** @return the number of decimal places to display for this quantity */
    public static int getDisplayScaleFactor() {
        return numOfDisplayedDecimals;
    }

    /** @return the number of decimal places to tracked for this quantity */
    public static int getScaleFactor() {
        return numOfStoredDecimals;
    }

    /** @return The base cents figure to multiple the quantity with - to yield cents for the display value. */
    protected int displayDecimalFactor() {
        return cents[numOfDisplayedDecimals];
    }

    /** Return a cloned quantity of the given big decimal - for easier/faster allocations. The returned
     *  quantity value is rounded to the max precision known to us.
     */
    private Quantity newQuantity(BigDecimal bigDec) {
        Quantity q = new Quantity();
        // Every arithmetic result goes through here, so each result is kept at nine decimals,
        // rounded HALF_UP.
        q.quantity = bigDec.setScale(getScaleFactor(), BigDecimal.ROUND_HALF_UP);
        return q;
    }

    public Quantity abs(){
        return newQuantity(quantity.abs());
    }

    /** Return true if this quantity box is zero or 'close enough' to zero. */
    public boolean isZero() {
        return this.roundToDisplay().compareTo(getZero()) == 0;
    }

    /** @return the default decimal separator used by number formats - based on current locale. */
    public static char getDecimalSeparatorSymbol() {
        return decimalSeparatorSymbol;
    }

    public int getUOMID() { return this.uomID; }
    public void setUOMID(int uomID) { this.uomID = uomID; }

    /**
     * Could be needed sometimes to get the counting number of things on an invoice.
     * This will return this quantity as whole counts. Given rounding schemes, this could
     * differ slightly from the return of doubleValue()
     * @return Calculated count of this Quantity.
     */
    public int getCount() {
        // intValue truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return quantity.intValue();
    }

    public BigDecimal bigDecimalValue() {
        // Returns the internal value at whatever scale it holds, which is usually nine.
        return quantity;
    }

    /**
     * @return Quantity object having the minimum value between two quantities
     */
    public static Quantity min(Quantity n1, Quantity n2) {
        // On a tie n2 is returned. Different uomIDs throw.
        if (n1.lessThan(n2)) {
            return n1;
        } else {
            return n2;
        }
    }

    /**
     * Converts a quantity to Each UOM using given UOM conversion. If no conversion to Each is found,
     * the quantity is returned unchanged.
     * @param quantity quantity in the given UOM
     * @param itemUOM UOM of the quantity
     * @return converted quantity in Each UOM.
     */
    public static Quantity convertQtyToEach(Quantity quantity, Uom itemUOM) {
        // Uses the first conversion whose target code is "ea", scaled by multiply/factor. For
        // example, 3 with multiply 12 and factor 1 gives 36.
        if (!"Each".equals(itemUOM.getName())) {
            UomConversion eachConversion = null;
            for (UomConversion uomConversion : itemUOM.getConversionList()) {
                if ("ea".equals(uomConversion.getToUomCode())) {
                    eachConversion = uomConversion;
                    break;
                }
            }
            if (eachConversion == null) {
                return quantity;
            }
            return quantity.multiply(eachConversion.getMultiply()/eachConversion.getFactor());
        }
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Quantity(Parcel): value first, then uomID.
        dest.writeValue(this.quantity);
        dest.writeInt(this.uomID);
    }

    public static final Parcelable.Creator<Quantity> CREATOR = new Parcelable.Creator<Quantity>() {
        public Quantity createFromParcel(Parcel in) {
            return new Quantity(in);
        }

        public Quantity[] newArray(int size) {
            return new Quantity[size];
        }
    };

    protected Quantity(Parcel in) {
        // Reads in the same order that writeToParcel wrote.
        this.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.uomID = in.readInt();
    }
}

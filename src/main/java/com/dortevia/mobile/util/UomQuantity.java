package com.dortevia.mobile.util;

import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.objects.uom.UomConversion;

import java.io.Serializable;

import timber.log.Timber;

/**
 * Holds a quantity and associated UOM type.
 */
public class UomQuantity implements Comparable<UomQuantity>, Serializable {

    private static final String LOG_TAG = "UomQuantity";

    private Quantity quantity;
    private Uom uom;

    /**
     * Makes a copy of the quantity, set the uom
     *
     * @param qty Quantity
     * @param uom Uom
     */
    public UomQuantity(Quantity qty, Uom uom) {
        setQuantity(qty, uom);
    }

    /**
     * Sets the quantity and uom
     *
     * @param qty Quantity
     * @param uom Uom
     */
    public void setQuantity(Quantity qty, Uom uom) {
        // If both arguments are null, only the quantity is logged. Either way a
        // NullPointerException follows.
        if (qty == null || uom == null) {
            if (qty == null) {
                Timber.e("The quantity provided is null.");
            }
            else {
                Timber.e("The Uom provided is null.");
            }
            throw new NullPointerException();
        }
        // Keeps its own Quantity built from qty.doubleValue() instead of holding qty itself.
        quantity = new Quantity(qty.doubleValue());
        this.uom = uom;
    }

    /**
     * Converts quantity object to the passed in uom conversion<br/>
     * Rounds integral values if the target is integral, then multiplies by multiply and divides by factor.
     * <p>
     * Note: this does NOT set the internal Quantity and Uom values<br/>
     * Use setQuantity to set those values.
     *
     * @param uomConversion conversion to use
     *
     * @return converted Quantity
     */
    private Quantity convertQty(UomConversion uomConversion) {
        // A fresh Quantity built from the storage string, so the field is left unchanged. Example:
        // 3 with multiply 12 and factor 1 gives 36.
        Quantity convertedQty = new Quantity(quantity.toStringStorageValue());
        if (convertedQty.isIntegral() && uomConversion.isToIsIntegral() ) {
            convertedQty = convertedQty.round();
        }
        return convertedQty.multiply(uomConversion.getMultiply()).divide(uomConversion.getFactor());
    }

    /**
     * Get the quantity in another Uom
     */
    public Quantity getQuantity(Uom toUom) {
        return getQuantity(toUom.getId());
    }

    /**
     * Get the quantity in another Uom
     */
    public Quantity getQuantity(Integer toUomId) {
        // Fast return if quantity is same as Uom
        if (uom.getId() == toUomId) {
            // Returns the internal Quantity itself, not a new one.
            return quantity;
        }

        // Find the UomConversion we need
        for (UomConversion uomConversion : uom.getConversionList()) {
            if (uomConversion.getToUomId() == toUomId) {
                return convertQty(uomConversion);
            }
        }

        // Return null if we can't find a conversion.
        return null;

    }

    /**
     * Gets the base Uom of this class
     * @return base Uom of this
     */
    public Uom getBaseUom(){
        return uom;
    }

    /**
     * Convert the quantity to another Uom.<br/>
     * Note: This will change the Object value and will not create a new one.<br/>
     * Todo: currently toUom is not validated against internal uom
     */
    public UomQuantity convertUom(Uom newUom) {
        // When the current Uom has no conversion to newUom, quantity becomes null, and later
        // arithmetic or toString throws.
        quantity = getQuantity(newUom);
        uom = newUom;
        return this;
    }

    /**
     * Add a number in a new Uom to this one and return a UomQuantity with the internal Uom.
     *
     * @return UomQuantity this and addme added together with the internal Uom
     */
    public UomQuantity add(UomQuantity addme) {
        // addme is converted into this Uom through its own conversion list. The result keeps this
        // Uom.
        Quantity qty = quantity.add(addme.getQuantity(uom));
        return new UomQuantity(qty, uom);
    }

    /**
     * Subtract a number in a new uom from this one.
     *
     * @return UomQuantity this minus subtractMe with the internal Uom
     */
    public UomQuantity subtract(UomQuantity subtractMe) {
        Quantity qty = quantity.subtract(subtractMe.getQuantity(uom));
        return new UomQuantity(qty, uom);
    }

    /**
     * Multiply a number in a new uom to this one.
     *
     * @return UomQuantity this times multiplyMe with the internal Uom
     */
    public UomQuantity multiply(UomQuantity multiplyMe) {
        // Units are not combined here or in divide. The result keeps this Uom.
        Quantity qty = quantity.multiply(multiplyMe.getQuantity(uom));
        return new UomQuantity(qty, uom);
    }

    /**
     * Divide by another UomQuantity
     */
    public UomQuantity divide(UomQuantity divideMe) {
        Quantity qty = (quantity.divide(divideMe.getQuantity(uom).doubleValue()));
        return new UomQuantity(qty, uom);
    }

    public boolean greaterThan(UomQuantity compareQty) {
        return quantity.greaterThan(compareQty.getQuantity(uom));
    }


    public boolean lessThan(UomQuantity compareQty) {
        return quantity.lessThan(compareQty.getQuantity(uom));
    }

    public boolean greaterThanZero() {
        return quantity.greaterThan(Quantity.ZERO);
    }

    public boolean greaterThanOrEqualToZero() {
        return quantity.greaterThanOrEqualTo(Quantity.ZERO);
    }

    public boolean lessThanOrEqualToZero() {
        return quantity.lessThanOrEqualTo(Quantity.ZERO);
    }


    public boolean greaterThanOrEqualTo(UomQuantity compareQty) {
        return quantity.greaterThanOrEqualTo(compareQty.getQuantity(uom));
    }


    public boolean lessThanOrEqualTo(UomQuantity compareQty) {
        return quantity.lessThanOrEqualTo(compareQty.getQuantity(uom));
    }

    /**
     * Is the double value of the quantity a whole value.
     */
    public boolean isIntegral() {
        return quantity.isIntegral();
    }

    /**
     * Is the quantity value below zero.
     */
    public boolean isNegative() {
        return quantity.isNegative();
    }

    /**
     * Is the quantity value above zero,
     */
    public boolean isPositive() {
        return quantity.isPositive();
    }

    /**
     * Is the quantity value zero.
     */
    public boolean isZero() {
        return quantity.isZero();
    }

    /**
     * Round up the quantity
     *
     * @return UomQuantity with the quantity rounded up.
     */
    public UomQuantity roundUp() {
        return new UomQuantity(quantity.roundUp(), uom);
    }


    /**
     * Negate the value of the quantity.
     *
     * @return Unary minus applied to internal quantity.
     */
    public UomQuantity negate() {
        Quantity qty = quantity.negate();
        return new UomQuantity(qty, uom);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UomQuantity) {
            UomQuantity uomQuantity = (UomQuantity)obj;
            // Compares after converting obj into this Uom, so quantities held in different Uoms
            // can be equal.
            return quantity.equals(uomQuantity.getQuantity(uom));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        result = (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (uom != null ? uom.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return quantity.toString() + " (" + uom.getCode() + ")";
    }

    @Override
    public int compareTo(UomQuantity uomQuantity) {
        // Ordering is by value in this Uom. An argument with no conversion to it passes null to
        // Quantity.compareTo.
        return quantity.compareTo(uomQuantity.getQuantity(uom));
    }
}

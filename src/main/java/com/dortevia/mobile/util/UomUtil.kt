/*
 * Finds the unit conversions that target a given unit, and snaps fractional quantities to whole
 * "each" amounts. Conversions come from each Uom's conversion list. The rounding path picks a
 * conversion from or to each, converts the quantity, and rounds it. It converts back only when the
 * rounding error is under the tolerance.
 */
package com.dortevia.mobile.util

import com.dortevia.mobile.objects.setup.UomConst
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.objects.uom.UomConversion

object UomUtilKt {

    /**
     * Rounding is accepted only when the absolute error is strictly below this.
     */
    private const val CONVERSION_ERROR_TOLERANCE = 0.01

    @JvmStatic
    fun getUomConversionsToUom(toUom: Uom?, uoms: List<Uom>?): List<UomConversion> {
        if (toUom == null) {
            return emptyList()
        }

        if (uoms == null) {
            return emptyList()
        }

        // Uoms without conversions are dropped, and matching conversions from all the Uoms are
        // merged into one list.
        return uoms
            .mapNotNull { conversionUom ->
                conversionUom.uomConversions
                    ?.conversionList
                    ?.filter { it.toUomId == toUom.id }
            }
            .flatten()
    }

    @JvmStatic
    fun convertQuantityToNearestEachConversion(
        quantity: Quantity?,
        uomConversions: List<UomConversion>?
    ): Quantity? {
        if (quantity == null) {
            return null
        }

        // Whole quantities are returned unchanged, with no conversion needed.
        if (quantity.isIntegral()) {
            return quantity
        }

        // Can't convert to nearest each without a conversion
        if (uomConversions == null) {
            return null
        }

        // A conversion from each is preferred, and one to each is the fallback.
        var uomConversion = uomConversions.find { it.fromUomId == UomConst.EACH.id }

        if (uomConversion == null) {
            uomConversion = uomConversions.find { it.toUomId == UomConst.EACH.id }
        }

        if (uomConversion != null) {
            return getQuantityNearestEachConversion(uomConversion, quantity)
        }

        return null
    }

    /**
     * Converts the given quantity with the given conversion and rounds the result.
     * Returns the rounded quantity converted back if the rounding difference is within the tolerance, else null.
     */
    private fun getQuantityNearestEachConversion(eachConversion: UomConversion, quantity: Quantity): Quantity? {

        // The direction is picked by comparing multiply with factor, and the opposite direction is
        // applied below to undo it.
        val convertedQuantity =
            if (eachConversion.multiply > eachConversion.factor) {
                eachConversion.convertTo(quantity)
            } else {
                eachConversion.convertFrom(quantity)
            }

        val roundedConvertedQty = convertedQuantity.round()

        // For example, if round gives 12 for 11.996, the diff is 0.004 and the value is accepted.
        // With 11.9 the diff is 0.1, so the method returns null.
        val diff = convertedQuantity
            .subtract(roundedConvertedQty)
            .abs()

        return if (diff.lessThan(Quantity(CONVERSION_ERROR_TOLERANCE))) {
            if (eachConversion.multiply > eachConversion.factor) {
                eachConversion.convertFrom(roundedConvertedQty)
            } else {
                eachConversion.convertTo(roundedConvertedQty)
            }
        } else {
            null
        }
    }
}

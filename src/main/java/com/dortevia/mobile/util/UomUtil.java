package com.dortevia.mobile.util;

import android.content.Context;

import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.objects.uom.UomConversion;

import java.util.List;

/**
 * Holds static conversion methods for handing Uom
 */
public class UomUtil {
    private UomUtil() {
    }

    /**
     * Gets the UomConversion object between the two Uom IDs.
     * 
     * @return UomConversion
     */
    private static UomConversion getUomConversion(Context context, int oldUom, int newUom){

        // A new repository is created on every call.
        UomConversionRepository repository = new UomConversionRepository(context, null);
        return repository.getUomConversion(oldUom,newUom);
    }

    /**
     * Converts qty from oldUOM to newUOM.
     */
    public static Quantity convertQty(Context context, Quantity qty, int oldUom, int newUom) {
        return convertQty(context, qty, oldUom, newUom, false);
    }

    /**
     * Converts qty from oldUOM to newUOM.
     *
     * @param nullIfInvalid return null instead of qty when no conversion exists
     */
    public static Quantity convertQty(Context context, Quantity qty, int oldUom, int newUom, boolean nullIfInvalid) {
        // Equal ids or a null qty return qty as given, so in this overload null stays null.
        if (oldUom != newUom && qty != null) {
            UomConversion uomConversion = getUomConversion(context, oldUom, newUom);
            if (uomConversion == null) {
                if (nullIfInvalid) {
                    return null;
                }
                return qty;
            }
            Quantity newQty = uomConversion.convertTo(qty);
            return newQty;
        }
        return qty;
    }

    /**
     * Converts qty from oldUom to newUom.
     * 
     * @return Quantity converted Quantity or qty.
     */
    public static Quantity convertQty(Context context, Quantity qty, Uom oldUom, Uom newUom) {
        return convertQty(context, qty, oldUom, newUom, false);
    }

    /**
     * Converts qty from oldUom to newUom.
     * 
     * @return Quantity converted Quantity or qty, or zero if qty is null.
     */
    public static Quantity convertQty(Context context, Quantity qty, Uom oldUom, Uom newUom, boolean nullIfInvalid) {
        // Unlike the int overload, a null qty becomes ZERO here. A null Uom returns qty whatever
        // nullIfInvalid says.
        if (qty == null){
            return Quantity.ZERO;
        }
        if(oldUom == null || newUom == null){
            return qty;
        }
        return convertQty(context, qty, oldUom.getId(), newUom.getId(), nullIfInvalid);
    }

    /**
     * Checks if any of the conversions to an integral Uom give a non-integral value and returns the ratio if so.
     *
     * @return the ratio of the first such conversion, or -1 if none
     */
    public static double checkConversion(Context context, List<UomConversion> uomConversionList, Quantity oldQty,
            int oldUomId) {
        double ratio = -1;

        for (UomConversion uc : uomConversionList) {
            if (uc.isToIsIntegral()) {
                // oldQty must not be null, because the int overload would return null and
                // isIntegral would throw. With no stored conversion, oldQty itself is checked.
                Quantity newQty = convertQty(context, oldQty, oldUomId, uc.getToUomId());
                if (!newQty.isIntegral()) {
                    //get the lowest ratio for rounding
                    ratio = uc.getMultiply() / uc.getFactor();
                    // Returns at the first non-integral conversion, not the lowest across the
                    // list. The ratio is inverted when above 1, so it never exceeds 1.
                    if (ratio > 1) {
                        ratio = uc.getFactor() / uc.getMultiply();
                    }
                    return ratio;
                }
            }

        }
        return ratio;
    }

    /**
     * Converts the quantity into the Uom of the given part, or returns zero if there is no part.
     *
     * @param currentQuantity The quantity to convert.
     * @param qtyUom Uom of the quantity.
     * @param skuPart A Part in the uom that is being looked at.
     */
    public static Quantity getQtyNeeded(Context context, Quantity currentQuantity, Uom qtyUom, Part skuPart) {
        if (skuPart == null) {
            return Quantity.ZERO;
        }
        // convertQty cannot return null here, because nullIfInvalid is false and a null quantity
        // becomes ZERO. The String round trip yields a new Quantity even when no conversion
        // applies.
        return new Quantity(String.valueOf(convertQty(context, currentQuantity, qtyUom, skuPart.getUom())));
    }
}

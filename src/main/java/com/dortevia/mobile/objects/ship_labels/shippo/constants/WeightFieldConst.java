/*
 * Maps weight units between two abbreviation schemes, abbreviation and shippoAbbreviation, plus a
 * display name and id for spinners. Only POUND differs between the schemes, with "lbs" as its
 * abbreviation and "lb" as its shippo code; the other units reuse one code for both. The three
 * lookups fail differently: by id gives null, by abbreviation gives an empty string, and by shippo
 * code gives POUND.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

public enum WeightFieldConst implements SpinnerItem {

    KILOGRAM    ("kg", "Kilogram", 0),
    GRAM        ("g", "Gram", 1),
    POUND       ("lbs", "Pound", 2, "lb"),
    OUNCE       ("oz", "Ounce", 3);

    private final String abbreviation;
    private final String shippoAbbreviation;
    private final String name;
    private final int id;

    /**
     * The three-argument form copies the abbreviation into shippoAbbreviation.
     */
    WeightFieldConst(final String abbreviation, final String name, final int id) {
        this(abbreviation, name, id, abbreviation);
    }

    WeightFieldConst(final String abbreviation, final String name, final int id, final String shippoAbbreviation) {
        this.abbreviation = abbreviation;
        this.shippoAbbreviation = shippoAbbreviation;
        this.name = name;
        this.id = id;
    }

    public String getShippoAbbreviation() {
        return shippoAbbreviation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Looks up by id but returns the shippo abbreviation, not the constant. For example, 2 returns
     * "lb", and an id outside 0 to 3 returns null.
     */
    public static String getById(final int id) {
        for (WeightFieldConst wfc : WeightFieldConst.values()) {
            if (wfc.id == id) {
                return wfc.shippoAbbreviation;
            }
        }
        return null;
    }

    /**
     * Converts an abbreviation to its shippo abbreviation: "lbs" becomes "lb", and "kg" stays
     * "kg". No match, or a null argument, returns an empty string rather than null.
     */
    public static String findByFbWeightCode(final String fbAbv) {
        for (WeightFieldConst wfc : WeightFieldConst.values()) {
            if (wfc.abbreviation.equals(fbAbv)) {
                return wfc.shippoAbbreviation;
            }
        }
        return "";
    }

    /**
     * Reverse lookup on the shippo code: "g" gives GRAM and "lb" gives POUND. "lbs" is not a
     * shippo code, so it and any other unmatched code also fall back to POUND.
     */
    public static WeightFieldConst findByShippoWeightCode(final String code) {
        for (WeightFieldConst wfc : WeightFieldConst.values()) {
            if (wfc.getShippoAbbreviation().equals(code)) {
                return wfc;
            }
        }
        //Lb is default weight code
        return POUND;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
    }
}

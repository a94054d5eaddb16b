/*
 * Maps length units to an abbreviation, a display name and an id; findByCode turns an abbreviation
 * back into a unit.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

public enum LengthFieldConst {

    METER             ("m", "Meter", 0),
    CENTIMETER        ("cm", "Centimeter", 1),
    MILIMETER         ("mm", "Millimeter", 2),
    YARD              ("yd", "Yard", 3),
    FOOT              ("ft", "Foot", 4),
    INCH              ("in", "Inch", 5);

    private final String abreviation;
    private final String name;
    private final int id;

    LengthFieldConst(final String abreviation, final String name, final int id) {
        this.abreviation = abreviation;
        this.name = name;
        this.id = id;
    }

    public String getAbbreviation() {
        return abreviation;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the abbreviation. Anything else, including null or "CM",
     * falls back to INCH rather than failing, so an unknown code is read as inches.
     */
    public static LengthFieldConst findByCode(final String code) {
        for (LengthFieldConst lfc : LengthFieldConst.values()) {
            if (lfc.abreviation.equals(code)) {
                return lfc;
            }
        }
        return INCH;
    }
}

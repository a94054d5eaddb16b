/*
 * Maps each barcode kind to a one-letter prefix; stripPrefix drops that one letter only when the
 * barcode begins with it.
 */
package com.dortevia.mobile.util;

public enum BarcodePrefixConst {
    TAG("T"),

    LOCATION("L"),

    PURCHASE_ORDER("P"),

    SALES_ORDER("S"),

    PICK("R"),

    WORK_ORDER("W"),
    ;

    private String prefix;

    BarcodePrefixConst(String prefix) {
        this.prefix = prefix;
    }

    public String stripPrefix(String barcode) {
        return barcode.startsWith(prefix) ? barcode.substring(1) : barcode;
    }
}

/*
 * Enumerates part categories, each pairing a numeric id with a display label, and lets callers
 * look a category up by either value. The lookups scan values() in declaration order and return
 * null when nothing matches. The label doubles as the spinner text, and a filtered list drops
 * three entries for pickers.
 */
package com.dortevia.mobile.objects.part;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

public enum PartTypeConst implements SpinnerItem {
    ALL(0, "All"),
    INVENTORY(10, "Inventory"),
    SERVICE(20, "Service"),
    LABOR(21, "Labor"),
    OVERHEAD(22, "Overhead"),
    NON_INVENTORY(30, "Non-Inventory"),
    INTERNAL_USE(40, "Internal Use"),
    CAPITAL(50, "Capital Equipment"),
    SHIPPING(60, "Shipping"),
    TAX(70, "Tax"),
    MISC(80, "Misc");

    private int id;
    private String name;

    PartTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
    
    /**
     * Linear scan by id; an id not in the table, such as 15, yields null, so callers must check
     * the result.
     */
    public static PartTypeConst getConst(int id) {
        for (PartTypeConst ptc : PartTypeConst.values()) {
            if (ptc.getId() == id)
                return ptc;
        }
        return null;
    }
    
    /**
     * Matching ignores case, so "labor" finds LABOR; a null or unknown name yields null.
     */
    public static PartTypeConst getConst(String name) {
        for (PartTypeConst ptc : PartTypeConst.values()) {
            if (ptc.getName().equalsIgnoreCase(name))
                return ptc;
        }
        return null;
    }

    /**
     * Builds a fresh list in declaration order without ALL, TAX and MISC, leaving eight entries
     * from INVENTORY to SHIPPING.
     */
    public static List<PartTypeConst> getPartTypeListConst() {
        List<PartTypeConst> list = new ArrayList<>();

        for (PartTypeConst ptc : PartTypeConst.values()) {
            if (PartTypeConst.ALL.equals(ptc) || PartTypeConst.MISC.equals(ptc) || PartTypeConst.TAX.equals(ptc)) {
                continue;
            }

            list.add(ptc);
        }

        return list;
    }

    /**
     * Overloads rather than overrides Object.equals, comparing only the stored id.
     */
    public boolean equals(int id) {
        return (this.getId() == id);
    }

    public boolean equals(String name) {
        return (this.getName().equalsIgnoreCase(name));
    }

    @Override
    public String getSpinnerItemName() {
        return name;
    }
}

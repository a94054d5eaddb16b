/*
 * Enumerates purchase-order line item types, each with a numeric id, a display name and a drawable
 * resource. Static helpers look a type up by id or by exact name, list the types without ALL, and
 * group related types together.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.R;

import java.util.ArrayList;
import java.util.List;

public enum PoItemTypeConst {

    ALL(0, "All", R.drawable.ic_currency_usd),
    PURCHASE(10, "Purchase", R.drawable.ic_currency_usd),
    MISC_PURCHASE(11, "Misc. Purchase", R.drawable.ic_currency_usd),
    CREDIT_RETURN(20, "Credit Return", R.drawable.ic_type_credit),
    MISC_CREDIT(21, "Misc. Credit", R.drawable.ic_type_credit),
    OUT_SOURCED(30, "Out Sourced", R.drawable.ic_type_drop_ship),
    SHIPPING(40, "Shipping", R.drawable.ic_type_shipping);

    private final int id;
    private final String name;
    private final int imageId;

    PoItemTypeConst(int id, String name, int imageId) {
        this.id = id;
        this.name = name;
        this.imageId = imageId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    /**
     * Returns a new list in declaration order without ALL, so it always holds the other six types.
     */
    public static List<PoItemTypeConst> getValues() {
        List<PoItemTypeConst> list = new ArrayList<>();
        for (PoItemTypeConst item : values()) {
            if (item != ALL) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Linear search by id; an undeclared id such as 12 returns null, so callers must check the
     * result.
     */
    public static PoItemTypeConst getConst(int id) {
        for (PoItemTypeConst item : values()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public static PoItemTypeConst getConstantByName(String name) {
        for (PoItemTypeConst item : values()) {
            // Exact, case-sensitive match on the display name, such as "Misc. Credit"; a null name
            // throws because equals is called on it, and no match returns null.
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getName();
    }

    public static List<PoItemTypeConst> getFilteredList(PoItemTypeConst filterType) {
        List<PoItemTypeConst> filteredList = new ArrayList<>();
        // Any of PURCHASE, OUT_SOURCED or CREDIT_RETURN gives all three, SHIPPING gives only
        // itself, and either misc type gives both misc types; ALL falls to default and yields an
        // empty list, while a null filter throws from the switch.
        switch (filterType) {
            case PURCHASE:
            case OUT_SOURCED:
            case CREDIT_RETURN:
                filteredList.add(PURCHASE);
                filteredList.add(OUT_SOURCED);
                filteredList.add(CREDIT_RETURN);
                break;
            case SHIPPING:
                filteredList.add(SHIPPING);
                break;
            case MISC_PURCHASE:
            case MISC_CREDIT:
                filteredList.add(MISC_PURCHASE);
                filteredList.add(MISC_CREDIT);
                break;
            default:
        }
        return filteredList;
    }

}

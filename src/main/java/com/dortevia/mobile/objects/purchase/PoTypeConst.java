/*
 * Enumerates purchase-order types with numeric ids and display names. The SerializedName
 * annotations make Gson's default enum handling read and write each constant as its display name,
 * and the lookups resolve a type from either an id or a name.
 */
package com.dortevia.mobile.objects.purchase;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public enum PoTypeConst {
    @SerializedName("All")
    ALL(0, "All"),
    @SerializedName("Standard")
    STANDARD(10, "Standard"),
    @SerializedName("Drop Ship")
    DROP_SHIP(20, "Drop Ship");

    private final int id;
    private final String name;

    PoTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new list without ALL, which here holds STANDARD and DROP_SHIP in that order.
     */
    public static List<PoTypeConst> getValues() {
        List<PoTypeConst> list = new ArrayList<>();
        for (PoTypeConst item : values()) {
            if (item != ALL) {
                list.add(item);
            }
        }
        return list;
    }

    public static PoTypeConst getConstant(int id) {
        for (PoTypeConst item : values()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public static PoTypeConst getConstant(String name) {
        for (PoTypeConst item : values()) {
            // Unlike the id lookup, name matching ignores case, so "drop ship" finds DROP_SHIP; a
            // null name matches nothing, and the method returns null.
            if (item.getName().equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getName();
    }

}

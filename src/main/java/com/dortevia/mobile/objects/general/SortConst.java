/*
 * Defines eight sort orders, ascending and descending for each of four columns, with ids 1 to 8 in
 * declaration order.
 */
package com.dortevia.mobile.objects.general;

public enum SortConst {
    COL_1_ASC(1, "column1Ascending"),
    COL_1_DESC(2, "column1Descending"),
    COL_2_ASC(3, "column2Ascending"),
    COL_2_DESC(4, "column2Descending"),
    COL_3_ASC(5, "column3Ascending"),
    COL_3_DESC(6, "column3Descending"),
    COL_4_ASC(7, "column4Ascending"),
    COL_4_DESC(8, "column4Descending");

    private int id;
    private String name;

    SortConst(int id, String name) {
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
     * An unknown id, such as 0 or 9, falls back to COL_1_ASC instead of null.
     */
    public static SortConst getConst(int id) {
        for (SortConst sc : SortConst.values()) {
            if (sc.getId() == id) {
                return sc;
            }
        }
        return SortConst.COL_1_ASC;
    }

}

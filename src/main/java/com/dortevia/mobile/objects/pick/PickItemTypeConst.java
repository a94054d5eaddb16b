/*
 * Maps numeric pick item type ids to names, with lookup by id or by case-insensitive name.
 */
package com.dortevia.mobile.objects.pick;

public enum PickItemTypeConst {
    /**
     * NONE has id 1 here, not 0 as in PickItem.Status.
     */
    NONE(1, "None"),
    NORMAL(10, "Normal"),
    PFL(20, "PFL"),
    BTO(30, "BTO");

    private int id;
    private String name;

    PickItemTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // Helpers
    public static PickItemTypeConst getConst(int id) {
        for (final PickItemTypeConst taskStatus : values()) {
            if (taskStatus.getId() == id) {
                return taskStatus;
            }
        }
        return null;
    }

    /**
     * A null name matches nothing, since equalsIgnoreCase returns false for null, so the result is
     * null.
     */
    public static PickItemTypeConst getConst(String name) {
        for (final PickItemTypeConst taskStatus : values()) {
            if (taskStatus.getName().equalsIgnoreCase(name)) {
                return taskStatus;
            }
        }
        return null;
    }

    public boolean equals(int id) {
        return getId() == id;
    }

    public boolean equals(String name) {
        return getName().equalsIgnoreCase(name);
    }
}

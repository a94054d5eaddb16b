/*
 * Maps pick item status ids to names, with lookup by id or by case-insensitive name;
 * PickItem.split compares statusId against COMMITTED through the int equals overload.
 */
package com.dortevia.mobile.objects.pick;

public enum PickItemStatusConst {
    SHORT(5, "Short"),
    HOLD(6, "Hold"),
    ENTERED(10, "Entered"),
    ENTERED_NEW(11, "Entered New"),
    STARTED(20, "Started"),
    COMMITTED(30, "Committed"),
    FINISHED(40, "Finished");

    private int id;
    private String name;

    PickItemStatusConst(int id, String name) {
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
    public static PickItemStatusConst getConst(int id) {
        for (final PickItemStatusConst taskStatus : values()) {
            if (taskStatus.getId() == id) {
                return taskStatus;
            }
        }
        return null;
    }

    public static PickItemStatusConst getConst(String name) {
        for (final PickItemStatusConst taskStatus : values()) {
            if (taskStatus.getName().equalsIgnoreCase(name)) {
                return taskStatus;
            }
        }
        return null;
    }

    /**
     * Overloads rather than overrides Object.equals, so COMMITTED.equals(30) is true.
     */
    public boolean equals(int id) {
        return getId() == id;
    }

    public boolean equals(String name) {
        return getName().equalsIgnoreCase(name);
    }
}

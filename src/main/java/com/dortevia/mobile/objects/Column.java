package com.dortevia.mobile.objects;

import android.content.Context;

/**
 * One sortable column of a list row: its name (a string resource) and the row's value.
 * A numeric column sorts by number when its values are numbers.
 */
public class Column {

    private final String name;
    private final String value;
    private final boolean numeric;

    public Column(Context context, int nameResId, String value, boolean numeric) {
        this.name = context != null ? context.getString(nameResId) : null;
        this.value = value;
        this.numeric = numeric;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isNumeric() {
        return numeric;
    }
}

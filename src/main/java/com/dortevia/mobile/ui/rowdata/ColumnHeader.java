/*
 * Describes one column of an FbTable by its title, value type and editability; ColumnHeaders
 * groups the columns of a table.
 */
package com.dortevia.mobile.ui.rowdata;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of an {@link com.dortevia.mobile.ui.FbTable}: its title, the type of its values and whether it can be edited.
 */
public class ColumnHeader {

    private final String name;
    private final Class<?> type;
    private final boolean editable;

    public ColumnHeader(String name, Class<?> type, boolean editable) {
        this.name = name;
        this.type = type;
        this.editable = editable;
    }

    public String getName() {
        return name;
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isEditable() {
        return editable;
    }

    public static class ColumnHeaders {

        private final List<ColumnHeader> columnHeaderList;

        public ColumnHeaders(List<ColumnHeader> columnHeaderList) {
            // A null list becomes an empty one, so getColumnHeaderList never returns null; a list
            // that is given is kept as it is, not copied, so later changes to it show through.
            this.columnHeaderList = columnHeaderList != null ? columnHeaderList : new ArrayList<>();
        }

        public List<ColumnHeader> getColumnHeaderList() {
            return columnHeaderList;
        }
    }
}

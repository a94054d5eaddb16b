package com.dortevia.mobile.util;

import java.util.List;

public class SqlUtil {

    /**
     * Parse a list of sql query results for a name column.
     * <p>
     * This method is sort of dangerous in that it will parse for the first column named "name".
     *
     * @param queryResults List of String query results
     * @return first parsed name result
     */
    public static String parseName(List<String> queryResults) {
        StringRowData colNames = null;

        // The first row is read as the header and the second as data, and later rows are ignored.
        // An empty list or a header-only list gives "".
        for (String queryResult : queryResults) {
            StringRowData rd = new StringRowData(queryResult);
            if (colNames == null) {
                colNames = rd;
            }
            else {
                rd.setColumnNames(colNames);
                // Lookup is case-insensitive. A missing column or an empty value gives null, not
                // "".
                return rd.getString("name");
            }
        }
        return "";
    }

    /**
     * Parse a list of sql query results for a count column.
     * <p>
     * This method is sort of dangerous in that it will parse for the first column named "count".
     *
     * @param queryResults List of String query results
     * @return first parsed result
     */
    public static String parseCount(List<String> queryResults) {
        StringRowData colNames = null;

        for (String queryResult : queryResults) {
            StringRowData rd = new StringRowData(queryResult);
            if (colNames == null) {
                colNames = rd;
            }
            else {
                rd.setColumnNames(colNames);
                // Here too, "" means there was no data row, and null means the column was missing
                // or empty.
                return rd.getString("count");
            }
        }
        return "";
    }

    /**
     * Parse a list of sql query results for an statusId column.
     * <p>
     * This method is sort of dangerous in that it will parse for the first column named "statusId".
     *
     * @param queryResults List of String query results
     * @return -1 if no statusId was found or first parsed statusId result
     */
    public static Integer parseStatusId(List<String> queryResults) {
        StringRowData colNames = null;

        for (String queryResult : queryResults) {
            StringRowData rd = new StringRowData(queryResult);
            if (colNames == null) {
                colNames = rd;
            }
            else {
                rd.setColumnNames(colNames);
                // Returns null, not -1, when the column is missing or empty. Non-integer text
                // throws NumberFormatException.
                return rd.getInteger("statusId");
            }
        }
        return -1;
    }

    /**
     * Parse a list of sql query results for an id column.
     * <p>
     * This method is sort of dangerous in that it will parse for the first column named "id".
     *
     * @param queryResults List of String query results
     * @return -1 if no id was found or first parsed id result
     */
    public static Integer parseId(List<String> queryResults) {
        StringRowData colNames = null;

        for (String queryResult : queryResults) {
            StringRowData rd = new StringRowData(queryResult);
            if (colNames == null) {
                colNames = rd;
            }
            else {
                rd.setColumnNames(colNames);
                // As in parseStatusId, a missing or empty id gives null, and -1 comes back only
                // when there is no data row.
                return rd.getInteger("id");
            }
        }
        return -1;
    }
}

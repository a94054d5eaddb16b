package com.dortevia.mobile.util;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StringRowData implements Serializable {

    public static final String DELIMITER_COMMA = ",";

    /**
     * Keys are column names upper-cased with Locale.US and values are their Integer index, so
     * every lookup by name is case-insensitive.
     */
    private Map<String, Object> columnNames = new HashMap<String, Object>();
    private ArrayList<String> strings = null;
    private boolean wrap = true; //when printing back out if they should be "wrapped" in quotes


    /**
     * Copy the String[] into this object.
     *
     * @param values string array that this object will be loaded with
     *
     * @throws IllegalArgumentException if values is null
     */
    public StringRowData(String... values) {
        strings = new ArrayList<String>();
        if (values == null) {
            throw new IllegalArgumentException("Cannot have a null argument.");
        }
        strings.addAll(Arrays.asList(values));
    }

    /**
     * Initialize with an array of objects.  The toString method is called on each item in the array.
     *
     * @param values the array of object values
     */
    public StringRowData(Object[] values) {
        strings = new ArrayList<String>();
        if (values == null) {
            throw new IllegalArgumentException("Cannot have a null argument.");
        }
        for (Object obj : values) {
            if (obj != null) {
                strings.add(obj.toString());
            }
            else {
                strings.add("");
            }
        }
    }

    /**
     * Create an empty row based on another row's column names
     *
     * @param colNames the row data
     */
    public StringRowData(StringRowData colNames) {
        // A null colNames fails here with NullPointerException from size(), before setColumnNames
        // can throw IllegalArgumentException. Each slot starts as null.
        this(colNames.size());
        setColumnNames(colNames);
    }

    /**
     * Constructor - delimits line item with a comma
     *
     * @param line item
     */
    public StringRowData(String line) {
        // A single String argument selects this constructor over the varargs one, so new
        // StringRowData(x) parses x as a comma-separated line rather than storing it as one value.
        this(line, ',');
    }

    /**
     * Construct the specified item row with a list of values to delimit the line item with.
     *
     * @param line item
     * @param delimiter value that delimits the line item
     */
    public StringRowData(String line, char delimiter) {
        strings = new ArrayList<String>();
        QuotedTokenizer tokens = new QuotedTokenizer(line, delimiter);

        while (tokens.hasMoreTokens()) {
            // Values are stored trimmed. Reads pass them through Util.stripSurroundingQuotes,
            // while toString writes the stored form.
            strings.add(tokens.nextToken().trim());
        }
    }

    /**
     * Create an empty row
     *
     * @param numOfColumns the number of elements in the row
     */
    public StringRowData(int numOfColumns) {
        strings = new ArrayList<String>();
        for (int i = 0; i < numOfColumns; i++) {
            strings.add(null);
        }
    }

    /**
     * Add an element to the row
     *
     * @param str the item to add
     */
    public void append(String str) {
        strings.add(str);
    }

    /**
     * Get an item at the specified position
     *
     * @param col position of the desired item
     *
     * @return the item at the position, or null if not found
     */
    public String get(int col) {
        if (col >= 0 && col < strings.size()) {
            return Util.stripSurroundingQuotes(strings.get(col));
        }
        return null;

    }

    /**
     * Get an item using the specified column name, or the empty string if none
     * is found
     *
     * @param colName the desired column name
     *
     * @return the String value of the item at that column name
     */
    public String get(String colName) {
        // An unknown column gives "", the same as an empty value, so the typed getters below
        // cannot tell the two apart. Use hasColumn or getIfExists for that. A null colName throws
        // NullPointerException.
        String ret = "";
        if (columnNames.containsKey(colName.toUpperCase(Locale.US))) {
            ret = get((Integer) columnNames.get(colName.toUpperCase(Locale.US)));
            if(ret == null){
                return "";
            }
            ret = Util.stripSurroundingQuotes(ret);
        }
        return ret;
    }

    /**
     * Get the trimmed value of an entry by using the column name, or null
     * if the column does not exist
     *
     * @param colName the desired column name
     *
     * @return returns the value of the column or null
     */
    public String getIfExists(String colName) {
        // Unlike get(String), this returns null for an unknown column, and it trims before
        // stripping.
        String ret = null;
        if (hasColumn(colName)) {
            ret = get((Integer) columnNames.get(colName.toUpperCase(Locale.US)));
            if(ret == null){
                return "";
            }
            ret = Util.stripSurroundingQuotes(ret.trim());
        }
        return ret;
    }
    /**
     * Check if a row has a string by the column name specified <BR/>
     *
     * @param colName the desired column name <BR/>
     */

    public boolean hasColumn(String colName) {
        return columnNames.containsKey(colName.toUpperCase(Locale.US));
    }

    /**
     * Set the value of an entry by using the column name
     *
     * @param colName the desired column name <BR/>
     * @param value the value that will be inserted into this entry <BR/>
     */

    public void set(String colName, String value) {
        // Fails for an unknown name. strings.set also throws IndexOutOfBoundsException when the
        // row has fewer values than the header has names.
        if (!columnNames.containsKey(colName.toUpperCase(Locale.US))) {
            throw new IllegalArgumentException("Unknown columnName: " + colName);
        }
        int colIndex = (Integer) columnNames.get(colName.toUpperCase(Locale.US));
        strings.set(colIndex, value);
    }

    /**
     * Get the value of an entry by using the column name
     *
     * @param colName the desired column name
     *
     * @return the value of the column as a string
     */
    public String getString(String colName) {
        // Returns null both for a missing column and for an empty value, unlike get(String), which
        // returns "".
        if (columnNames.containsKey(colName.toUpperCase(Locale.US))) {
            String value = get((Integer) columnNames.get(colName.toUpperCase(Locale.US)));
            if (value != null && value.length() > 0) {
                return Util.stripSurroundingQuotes(value);
            }
        }
        return null;
    }

    /**
     * Get the integer value of an entry by using the column name
     *
     * @param colName the desired column name
     *
     * @return the value of the column as an Integer, or null if the entry is empty
     *
     * @throws NumberFormatException
     */
    public Integer getInteger(String colName) throws NumberFormatException {
        String val = get(colName);
        if (val.length() > 0) {
            // Integer.valueOf rejects decimals such as "1.0" and surrounding spaces, throwing
            // NumberFormatException. Values stored through set() are not trimmed.
            return Integer.valueOf(val);
        }
        return null;
    }

    /**
     * Get the long value of an entry by using the column name
     *
     * @param colName the desired column name
     *
     * @return the value of the column as a Long, or null if the entry is empty
     *
     * @throws NumberFormatException
     */
    public Long getLong(String colName) throws NumberFormatException {
        String val = get(colName);
        if (val.length() > 0) {
            return Long.valueOf(val);
        }
        return null;
    }

    /**
     * Get the boolean value of an entry by using the column name
     *
     * @param colName the desired column name
     *
     * @return the value of the column as a boolean, or false if the entry is empty
     */
    public Boolean getBoolean(String colName) {

        // Boolean.valueOf is true only for "true" in any letter case. "1", "yes", empty values and
        // unknown columns all give false.
        return Boolean.valueOf(get(colName));
    }

    /**
     * Get the boolean value of an entry if it exists.
     *
     * @param colName We're looking for this column name.
     * @param defaultValue Return this value if we don't find Value of this column.
     *
     * @return boolean The parsed value
     */
    public Boolean getBoolean(String colName, boolean defaultValue){
        // The default applies only to a missing or empty column. Any other text that is not "true"
        // still gives false.
        if( get(colName).isEmpty() ) {
            return defaultValue;
        }
        return Boolean.valueOf(get(colName));
    }

    /**
     * Get the double value of an entry by using the column name
     *
     * @param colName the desired column name
     *
     * @return the value of the column as a Double, or null if the entry is empty
     *
     * @throws NumberFormatException
     */
    public Double getDouble(String colName)
            throws NumberFormatException {
        String val = get(colName);
        if (val.length() > 0) {
            return Double.valueOf(val);
        }
        return null;
    }

    /**
     * Get a quantity from row data
     *
     * @param colName column to get the quantity from
     *
     * @return a Quantity, or null if the entry is empty
     */
    public Quantity getQuantity(String colName) {
        String val = get(colName);
        if (val.length() > 0) {
            return new Quantity(val);
        }
        return null;
    }

    /**
     * Get a date from row data.
     * <p>
     * Inspects formatting of the date string to infer which time-parsing method to use.
     *
     * @param colName column to get the date from
     *
     * @return a Date, or null if the entry is empty or cannot be parsed
     */
    public Date getDate(String colName) {
        String val = get(colName);
        if (val.length() > 0) {
            //Change yyyy/mm/dd to mm/dd/yyyy
            String[] valParts = val.split("/");
            // Example: "2021/3/7" becomes "3/7/2021".
            if (valParts[0].length() == 4 && (valParts[1].length() == 2 || valParts[1].length() == 1) && (valParts[2]
                    .length() == 2 || valParts[2].length() == 1)) {
                val = valParts[1] + "/" + valParts[2] + "/" + valParts[0];
            }

            // try the database format, falling back to other formats only when parsing fails
            Date date;
            try {
                date = Util.parseShortDate(val);
            }
            catch (Exception e) {
                try {
                    // parse() ignores trailing text, so MM/yy would also accept "12/25/2021" and
                    // read 25 as the year. The full pattern has to be tried first. These formats
                    // are lenient, so out-of-range fields such as month 13 roll over instead of
                    // failing.
                    date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(val);
                }
                catch (Exception e1) {
                    try {
                        date = new SimpleDateFormat("MM/yy", Locale.getDefault()).parse(val);
                    }
                    catch (Exception e2) {
                        try {
                            date = Util.parseShortDate(val);
                        }
                        catch (Exception e3) {
                            try {
                                // Reached only after every earlier format has failed. Dashed dates
                                // like 2021-03-07 land here unless parseShortDate accepts them.
                                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(val);
                            }
                            catch (Exception e4) {
                                return null;
                            }
                        }
                    }
                }
            }

            // the database format gave no date, so try yyyy-MM-dd
            if (date == null) {
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(val);
                }
                catch (Exception ignored) {
                    return null;
                }
            }

            return date;
        }
        return null;
    }

    /**
     * Get a money from row data
     *
     * @param colName column to get the money from
     *
     * @return the value of the column as a Money object, or null if the entry is empty
     */
    public Money getMoney(String colName) {
        String val = get(colName);
        if (val.length() > 0) {
            return new Money(val);
        }
        return null;
    }

    /**
     * String representation of this row.
     *
     * @return The String of this entry
     */
    public String toString() {
        // The delimiter is always a comma, even for rows parsed with another delimiter. With wrap
        // on, each value goes through Util.csvWrap.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < strings.size(); i++) {
            if (i > 0) {
                result.append(DELIMITER_COMMA);
            }
            String item = strings.get(i);
            if (wrap) {
                item = Util.csvWrap(item);
            }
            result.append(item);
        }
        return result.toString();
    }

    /**
     * Get the number of strings in the row data
     *
     * @return the number of strings
     */
    public int size() {
        return strings.size();
    }


    /**
     * Copy column names from another row's values
     *
     * @param colNames source column name row
     *
     * @throws IllegalArgumentException if the row is null
     */
    public void setColumnNames(StringRowData colNames) {
        if (colNames == null) {
            throw new IllegalArgumentException("columnNames must not be null");
        }
        int index = 0;
        for (String columnName : colNames.getStrings()) {
            // Names are added without clearing earlier ones. A repeated name keeps the later
            // index, and a null name throws NullPointerException. Example: header a,b,A maps A to
            // 2.
            this.columnNames.put(columnName.toUpperCase(Locale.US), index++);
        }
    }

    /**
     * Get the string values
     *
     * @return the list of the row data
     */
    public List<String> getStrings() {
        // Returns the live list, so changes made through it change this row.
        return strings;
    }

    /**
     * Get whether to wrap the row data
     *
     * @return true if the row data should be wrapped in quotes
     */
    public boolean isWrap() {
        return wrap;
    }

    /**
     * Set whether to wrap the row data for printing
     *
     * @param wrap whether this row's strings should be wrapped in quotes
     */
    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /**
     * Return the number of columns in the data row that have some data in them.
     *
     * @return count of columns that have values
     */
    public int getNumOfColumnsWithValues() {
        int count = 0;
        for (int i = 0; i < size(); i++) {
            String data = get(i);
            // Whitespace-only values count as empty.
            if (data != null && data.trim().length() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Does this StringRowData contain the named column.
     *
     * @param colName A supposed column name.
     *
     * @return true if the columnNames map contains this colName.
     */
    public boolean containsColumn(String colName) {
        return columnNames.containsKey(colName.toUpperCase(Locale.US));
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StringRowData that = (StringRowData) o;

        // Equality also depends on wrap and on column names, so equal values under different
        // headers are not equal. Rows are mutable, and changing one while it sits in a hash-based
        // collection loses it there.
        if (wrap != that.wrap) {
            return false;
        }

        if (columnNames != null ? !columnNames.equals(that.columnNames) : that.columnNames != null) {
            return false;
        }

        return !(strings != null ? !strings.equals(that.strings) : that.strings != null);
    }

    @Override
    public int hashCode() {
        int result = columnNames != null ? columnNames.hashCode() : 0;
        result = 31 * result + (strings != null ? strings.hashCode() : 0);
        result = 31 * result + (wrap ? 1 : 0);
        return result;
    }
}

/*
 * Defines the query-parameter kinds a report page can declare, each with a display name, a short
 * code used in the placeholder syntax, a description and a sample value. buildCode writes a
 * placeholder of the form $CODE{name|default|tab}. getRegex builds the pattern BiScript uses to
 * find such placeholders in a page, and getConst maps a code back to a constant. getId is derived
 * from declaration order, so inserting or reordering constants shifts every later id.
 */
package com.dortevia.mobile.objects.bireport;

import com.dortevia.mobile.util.Util;

public enum QueryParamTypeConst {
    BOM("Bill of Material", "BOM", "Returns the selected bill of material id.", "1"),
    CARRIER("Carrier", "CAR", "Returns the selected carrier id.", "1"),
    CHECK_BOX("Check Box", "CHECK", "Returns the value of the check box, 1 or 0.", "1"),
    COLOR("Color", "COLOR", "Returns the selected color hex value.", "\"\""),
    CUSTOMER("Customer", "CUST", "Returns the selected customer id.", "1"),
    CUSTOMER_GROUP("Customer Group", "CG", "Returns the selected customer group id.", "1"),
    DATE("Date", "DATE", "Returns the selected date formatted as YYYY-MM-DD.", "2000-01-01"),
    DATE_RANGE("Date Range", "RANGE", "Returns a json object representing a date range.", "{}"),
    LIST("List", "LIST", "Returns the selected value from the supplied list.", "\"\""),
    LOCATION("Location", "LOC", "Returns the selected location id.", "1"),
    LOCATION_GROUP("Location Group", "LG", "Returns the selected location group id.", "1"),
    MANUFACTURE_ORDER("Manufacture Order", "MO", "Returns the selected manufacture order id.", "1"),
    MONEY("Money", "MONEY", "Returns the entered money value.", "1"),
    NUMBER("Number", "NUM", "Returns the entered whole number.", "1"),
    PART("Part", "PART", "Returns the selected part id.", "1"),
    PICK("Pick", "PICK", "Returns the selected pick id.", "1"),
    PRINTING("Printing", "PRINT", "Returns printing settings for print CSS.", "size: 8.5in 11in portrait;\nmargin: 1in;"),
    PRODUCT("Product", "PROD", "Returns the selected product id.", "1"),
    PURCHASE_ORDER("Purchase Order", "PO", "Returns the selected purchase order id.", "1"),
    QB_CLASS("QuickBooks Class", "CLASS", "Returns the selected class id.", "1"),
    QUANTITY("Quantity", "QTY", "Returns the entered quantity.", "1"),
    RECEIPT("Receipt", "RECEIPT", "Returns the selected receipt id.", "1"),
    SALES_ORDER("Sales Order", "SO", "Returns the selected sales order id.", "1"),
    SHIPMENT("Shipment", "SHIP", "Returns the selected shipment id.", "1"),
    STRING("Text", "TEXT", "Returns the entered text.", "\"\""),
    TRANSFER_ORDER("Transfer Order", "TO", "Returns the selected transfer order id.", "1"),
    USER("User", "USER", "Returns the selected user id.", "1"),
    VENDOR("Vendor", "VEND", "Returns the selected vendor id.", "1"),
    WORK_ORDER("Work Order", "WO", "Returns the selected work order id.", "1");

    private String code;
    private String name;
    private String description;
    private String lintValue;

    /**
     * Arguments come as (name, code, ...), e.g. BOM has name "Bill of Material" and code "BOM".
     */
    QueryParamTypeConst(String name, String code, String description, String lintValue) {
        this.code = code;
        this.name = name;
        this.description = description;
        this.lintValue = lintValue;
    }

    public String getCode() {
        return code;
    }

    /**
     * Ids run from 1 upward: BOM is 1, DATE_RANGE is 8 and WORK_ORDER is 29.
     */
    public int getId() {
        return ordinal() + 1;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLintValue() {
        return lintValue;
    }

    /**
     * Only PRINTING belongs to the "Print" tab; every other kind goes to "General".
     */
    public String getTabName() {
        if (this == PRINTING) {
            return "Print";
        } else {
            return "General";
        }
    }

    public String buildCode(String name, String data, String tab, boolean required) {
        // Spaces in the name become underscores, which keeps the name free of whitespace as the
        // \S+? in getRegex needs. For example, PART.buildCode("Main Part", "", "", false) gives
        // "$PART{Main_Part|%}", and NUMBER.buildCode("Count", "5", "Extra", true) gives
        // "$NUM{Count|5|Extra}".
        String paramName = name.replace(" ", "_");
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("$");
        stringBuilder.append(getCode());
        stringBuilder.append("{");
        stringBuilder.append(paramName);

        // the default value is appended to the "data" field
        if (!Util.isEmpty(data)) { // if this has a value then append it
            stringBuilder.append("|");
            stringBuilder.append(data);
        } else if (!required && isRequirable()) { // append % if the query param is not required
            stringBuilder.append("|%");
        } else {
            // Kinds that are not requirable, or required ones, get an empty default, e.g.
            // "$TEXT{Note|}".
            stringBuilder.append("|");
        }

        if (!Util.isEmpty(tab)) {
            stringBuilder.append("|");
            stringBuilder.append(tab);
        }

        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * CHECK_BOX, STRING and DATE_RANGE never receive the "%" default.
     */
    private boolean isRequirable() {
        return !(this == QueryParamTypeConst.CHECK_BOX ||
                this == QueryParamTypeConst.STRING || this == QueryParamTypeConst.DATE_RANGE);
    }

    /**
     * The code match is exact and case-sensitive; an unknown code gives STRING.
     */
    public static QueryParamTypeConst getConst(String code) {
        for (QueryParamTypeConst queryParamTypeConst : values()) {
            if (queryParamTypeConst.getCode().equals(code)) {
                return queryParamTypeConst;
            }
        }
        return QueryParamTypeConst.STRING;
    }


    /**
     * Builds \$(BOM|CAR|...|WO)\{\S+?(\|.+?)?\}. Because \{ must follow, "$MONEY{x}" is matched as
     * MONEY rather than stopping at the shorter MO. The lazy parts end at the first "}", so
     * "$NUM{Count|5|Extra}" and "$NUM{Count}" each match whole.
     */
    public static String getRegex() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\\$");
        stringBuilder.append("(");
        for (QueryParamTypeConst queryParamTypeConst : QueryParamTypeConst.values()) {
            stringBuilder.append(queryParamTypeConst.getCode());
            stringBuilder.append("|");
        }
        // Removes the "|" left after the last code.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append(")");
        stringBuilder.append("\\{");
        stringBuilder.append("\\S+?");
        stringBuilder.append("(\\|.+?)?");
        stringBuilder.append("\\}");
        return stringBuilder.toString();
    }
}

/*
 * Holds a name and value pair that Gson writes under the keys Name and Value, tagged with the JSON
 * object name ReportParam when it is built.
 */
package com.dortevia.mobile.objects.reports;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * One parameter of a report to print (PrintReportRq ParameterList).
 */
public class ReportParam extends FishbowlObject {

    //region VARIABLES
    @SerializedName("Name")
    private String name;
    @SerializedName("Value")
    private String value;
    //endregion

    public ReportParam() {
        super();
        // Every constructor reaches this call, because the two-argument one starts with this(), so
        // each instance carries the object name.
        setJsonObjectName("ReportParam");
    }

    public ReportParam(String name, String value) {
        this();
        this.name = name;
        this.value = value;
    }

    //region SETTERS/GETTERS
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    //endregion

    //region SPECIAL METHODS
    @Override
    public @NotNull String getJson() {
        // Delegates to the shared GsonParser, and toString returns the same string.
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }
    //endregion
}

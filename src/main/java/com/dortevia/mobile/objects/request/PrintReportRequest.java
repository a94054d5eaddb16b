/*
 * Builds a report print request from a module name, a parameter list and a flag written as
 * "ReturnPdf". The nested ParameterList holds ReportParam entries under the key "ReportParam", so
 * the parameters are written one level down as "ParameterList": {"ReportParam": [...]}. The
 * two-argument constructor creates that wrapper with a single parameter.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.reports.ReportParam;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PrintReportRequest extends FishbowlObject {

    // region VARIABLES
    @SerializedName("ModuleName")
    private String moduleName;
    /**
     * Set only by the two-argument constructor. There is no setter, so the no-arg constructor
     * leaves both this field and moduleName null.
     */
    @SerializedName("ParameterList")
    private ParameterList reportParamList;
    /**
     * A primitive, so it always appears in the JSON, and it stays false unless setReturnPdf(true)
     * is called.
     */
    @SerializedName("ReturnPdf")
    private boolean returnPdf;
    // endregion

    public PrintReportRequest() {
        super();
        setJsonObjectName("PrintReportRq");
    }

    public PrintReportRequest(String moduleName, @NotNull ReportParam reportParam) {
        this();
        this.moduleName = moduleName;
        reportParamList = new ParameterList(reportParam);
    }

    //region SETTERS/GETTERS
    public boolean isReturnPdf() {
        return returnPdf;
    }

    public void setReturnPdf(boolean returnPdf) {
        this.returnPdf = returnPdf;
    }
    //endregion


    //region SPECIAL METHODS
    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }
    //endregion

    public static class ParameterList extends FishbowlObject {

        //region VARIABLES
        @SerializedName("ReportParam")
        private List<ReportParam> reportParamList;
        //endregion

        public ParameterList() {
            super();
            setJsonObjectName("ParameterList");
        }

        public ParameterList(@NotNull ReportParam reportParam) {
            this();
            // Each instance gets its own new ArrayList, so more parameters can be added through
            // getReportParamList().add.
            reportParamList = new ArrayList<>();
            reportParamList.add(reportParam);
        }

        //region SETTERS/GETTERS
        public List<ReportParam> getReportParamList() {
            // Returns the list itself rather than a copy, so changes made through it show up in
            // the next serialization.
            return reportParamList;
        }

        public void setReportParamList(List<ReportParam> reportParamList) {
            this.reportParamList = reportParamList;
        }
        //endregion


        //region SPECIAL METHODS
        @Override
        public @NotNull String getJson() {
            return GsonParser.getJson(this);
        }

        @NotNull
        @Override
        public String toString() {
            return getJson();
        }
        //endregion
    }

}

/*
 * Holds a report reply: BaseResponse's status code and message, plus one String read from the
 * "Pdf" key and kept exactly as read. The constructor passes "PrintReportRs" to setJsonObjectName.
 * toString returns getJson.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class PrintReportResponse extends BaseResponse {

    @SerializedName("Pdf")
    private String pdf;

    public PrintReportResponse() {
        setJsonObjectName("PrintReportRs");
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}

/*
 * Loads a work order by number, sent as "WorkOrderNumber", under the object name "GetWorkOrderRq".
 * A flag sent as "IncludeSteps" is also part of the request.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class WorkOrderLoadRequest extends FishbowlObject {

    @SerializedName("WorkOrderNumber")
    private String woNum;

    /**
     * Defaults to false, and the number constructor leaves it false. Call setIncludeSteps before
     * getJson to request the steps.
     */
    @SerializedName("IncludeSteps")
    private boolean includeSteps;


    public WorkOrderLoadRequest() {
        setJsonObjectName("GetWorkOrderRq");
    }

    public WorkOrderLoadRequest(String woNum) {
        this();
        this.woNum = woNum;
    }

    public String getWoNum() {
        return woNum;
    }

    public void setWoNum(String woNum) {
        this.woNum = woNum;
    }

    public boolean isIncludeSteps() {
        return includeSteps;
    }

    public void setIncludeSteps(boolean includeSteps) {
        this.includeSteps = includeSteps;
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

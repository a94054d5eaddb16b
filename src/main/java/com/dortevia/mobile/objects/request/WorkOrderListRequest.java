/*
 * Holds the fields of a work-order list request: recordCount, a numeric status and an optional
 * order number, under the keys RecordCount, Status and WONum. Both constructors pass
 * "WorkOrderListRq" to setJsonObjectName. The two-int constructor chains this() first and leaves
 * woNum null. toString returns getJson.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class WorkOrderListRequest extends FishbowlObject {

    /**
     * Both ints default to 0 with the no-argument constructor, so a caller who skips
     * setRecordCount or setStatus carries 0.
     */
    @SerializedName("RecordCount")
    private int recordCount;

    @SerializedName("Status")
    private int status;

    @SerializedName("WONum")
    private String woNum;

    public WorkOrderListRequest() {
        setJsonObjectName("WorkOrderListRq");
    }

    public WorkOrderListRequest(int recordCount, int status) {
        this();
        this.recordCount = recordCount;
        this.status = status;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWoNum() {
        return woNum;
    }

    public void setWoNum(String woNum) {
        this.woNum = woNum;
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

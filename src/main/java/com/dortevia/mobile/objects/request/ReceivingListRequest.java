/*
 * Holds a request tagged ReceivingListRq that carries the paging values startRecord and
 * recordCount, a numeric status, and an optional order number and order type. GsonParser writes
 * all of these under capitalized keys, and toString returns the same JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ReceivingListRequest extends FishbowlObject {

    @SerializedName("StartRecord")
    private int startRecord;

    @SerializedName("RecordCount")
    private int recordCount;

    @SerializedName("Status")
    private int status;

    @SerializedName("OrderNum")
    private String orderNum;

    /**
     * Boxed so it can be left null, whereas the int fields above default to 0.
     */
    @SerializedName("OrderType")
    private Integer orderType;

    /**
     * Leaves startRecord, recordCount and status at 0, and orderNum and orderType null.
     */
    public ReceivingListRequest() {
        setJsonObjectName("ReceivingListRq");
    }

    public ReceivingListRequest(int startRecord, int recordCount, int status) {
        // Chains to this() for the object name; orderNum and orderType stay null until their
        // setters are called.
        this();
        this.startRecord = startRecord;
        this.recordCount = recordCount;
        this.status = status;
    }

    public int getStartRecord() {
        return startRecord;
    }

    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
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

/*
 * Builds a paged sales order search. startRecord and recordCount choose the window of results, and
 * statusId and soNum filter it. The object name is "GetSOSearchListRq". Paging and status can only
 * be written; soNum is the only field with a getter.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class SalesOrderSearchListRequest extends FishbowlObject {

    @SerializedName("StartRecord")
    private int startRecord;

    @SerializedName("RecordCount")
    private int recordCount;

    @SerializedName("Status")
    private int statusId;

    @SerializedName("SONum")
    private String soNum;

    public SalesOrderSearchListRequest() {
        setJsonObjectName("GetSOSearchListRq");
    }

    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * Stores the enum's numeric id rather than the enum itself. A null status maps to ALL_OPEN's
     * id. If setStatus is never called, statusId stays 0.
     */
    public void setStatus(SalesOrder.Status status) {

        statusId = (status == null) ? SalesOrder.Status.ALL_OPEN.getId() : status.getId();
    }

    public String getSoNum() {
        return soNum;
    }

    public void setSoNum(String soNum) {
        this.soNum = soNum;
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

/*
 * Builds a paged shipment list query under the object name "GetShipListRq". startRecord and
 * recordCount choose the window, and the remaining fields filter by status id, location group,
 * carrier, order type id and order number. It has setters only, so its values can be read only
 * through getJson.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ShipListRequest extends FishbowlObject {

    /**
     * Int fields that are never set stay 0, and String fields stay null.
     */
    @SerializedName("StartRecord")
    private int startRecord;

    @SerializedName("RecordCount")
    private int recordCount;

    /**
     * Sent as "StatusID", unlike the "Status" key used in the sales order search. The id is taken
     * as a raw int, with no enum mapping.
     */
    @SerializedName("StatusID")
    private int statusId;

    @SerializedName("LocationGroup")
    private String locationGroup;

    @SerializedName("Carrier")
    private String carrier;

    @SerializedName("OrderTypeID")
    private int orderTypeId;

    @SerializedName("OrderNum")
    private String orderNum;

    public ShipListRequest() {
        setJsonObjectName("GetShipListRq");
    }

    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setLocationGroup(String locationGroup) {
        this.locationGroup = locationGroup;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

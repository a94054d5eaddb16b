/*
 * Holds a cycle count request for one part at one location, sent under the object name
 * CycleCountRq. It extends BaseResponse instead of FishbowlObject. BaseResponse or one of its
 * ancestors must therefore supply setJsonObjectName and the getJson that is overridden here.
 * Fields are filled through setters and serialized by GsonParser under their SerializedName keys.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.response.BaseResponse;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

public class CycleCountRequest extends BaseResponse {
    /**
     * locationId is a primitive int, so it is 0 until setLocationId runs; the other fields stay
     * null until they are set.
     */
    @SerializedName("LocationID")
    private int locationId;
    @SerializedName("PartNum")
    private String partNum;
    @SerializedName("Quantity")
    private Quantity qty;
    @SerializedName("Tracking")
    private Tracking tracking;
    @SerializedName("CustomerName")
    private String customerName;
    /**
     * qbClass has a setter but no getter, so its value leaves the object only through the
     * serialized JSON.
     */
    @SerializedName("QBClass")
    private String qbClass;
    @SerializedName("Note")
    private String note;

    public CycleCountRequest() {
        setJsonObjectName("CycleCountRq");
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public Quantity getQty() {
        return qty;
    }

    public void setQty(Quantity qty) {
        this.qty = qty;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setQbClass(String qbClass) {
        this.qbClass = qbClass;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * toString returns the JSON from getJson, so printing the request shows its whole payload.
     */
    @Override
    public String toString() {
        return getJson();
    }
}

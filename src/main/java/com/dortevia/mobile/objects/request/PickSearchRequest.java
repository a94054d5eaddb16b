/*
 * Collects search filters plus a start index and a record count for a pick query, and serializes
 * them through GsonParser. Each field is set through its own setter, and the constructor only
 * names the JSON object. Primitive fields are always written, so an unset int goes out as 0 and an
 * unset boolean as false.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PickSearchRequest extends FishbowlObject {

    /**
     * Sent as "StartIndex". Renaming the Java field does not change the key on the wire, but
     * editing the annotation does.
     */
    @SerializedName("StartIndex")
    private int start;
    /**
     * Sent as "RecordCount", and it is 0 unless setCount is called.
     */
    @SerializedName("RecordCount")
    private int count;
    @SerializedName("Fulfillable")
    private boolean fulfillable;
    @SerializedName("FulfillableEntirely")
    private boolean fulfillableEntirely;
    @SerializedName("OrderNum")
    private String orderNum;
    @SerializedName("OrderType")
    private String orderType;
    /**
     * Sent under "Status" as an int, and it is 0 if never set.
     */
    @SerializedName("Status")
    private int statusId;
    @SerializedName("LocationGroup")
    private String locationGroup;
    @SerializedName("PickNum")
    private String pickNum;
    @SerializedName("AssignedUser")
    private String assignedUser;

    /**
     * Sets no fields, so a bare request carries StartIndex 0, RecordCount 0, Status 0 and both
     * flags false.
     */
    public PickSearchRequest() {
        super();
        setJsonObjectName("PickQueryRq");
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPickNum() {
        return pickNum;
    }

    public void setPickNum(String pickNum) {
        this.pickNum = pickNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public boolean isFulfillable() {
        return fulfillable;
    }

    public void setFulfillable(boolean fulfillable) {
        this.fulfillable = fulfillable;
    }

    public boolean isFulfillableEntirely() {
        return fulfillableEntirely;
    }

    public void setFulfillableEntirely(boolean fulfillableEntirely) {
        this.fulfillableEntirely = fulfillableEntirely;
    }

    public String getLocationGroup() {
        return locationGroup;
    }

    public void setLocationGroup(String locationGroup) {
        this.locationGroup = locationGroup;
    }

    public String getAssignedUser() {
        return assignedUser;
    }

    public void setAssignedUser(String assignedUser) {
        this.assignedUser = assignedUser;
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

}

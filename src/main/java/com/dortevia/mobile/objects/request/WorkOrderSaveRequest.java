/*
 * Wraps one WorkOrder under the JSON key "WO" as a save request. Both constructors pass
 * "SaveWorkOrderRq" to setJsonObjectName; the WorkOrder constructor goes through this(), so the
 * name is set either way. workOrder stays null until it is set. getJson gives GsonParser's JSON of
 * this object, and toString returns it.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class WorkOrderSaveRequest extends FishbowlObject {

    @SerializedName("WO")
    private WorkOrder workOrder;

    public WorkOrderSaveRequest() {
        setJsonObjectName("SaveWorkOrderRq");
    }

    public WorkOrderSaveRequest(WorkOrder workOrder) {
        this();
        this.workOrder = workOrder;
    }

    public WorkOrder getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrder workOrder) {
        this.workOrder = workOrder;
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

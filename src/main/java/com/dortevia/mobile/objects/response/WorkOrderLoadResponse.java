/*
 * Holds a work order reply: BaseResponse's status code and message, plus the WorkOrder under "WO",
 * the key that WorkOrderSaveRequest also uses. The constructor passes "GetWorkOrderRs" to
 * setJsonObjectName. toString returns getJson, which is GsonParser's JSON of this object.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class WorkOrderLoadResponse extends BaseResponse {

    @SerializedName("WO")
    private WorkOrder workOrder;

    public WorkOrderLoadResponse() {
        setJsonObjectName("GetWorkOrderRs");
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

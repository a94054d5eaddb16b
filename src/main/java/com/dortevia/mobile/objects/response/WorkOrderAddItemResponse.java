/*
 * Response with no fields beyond BaseResponse, tagged AddWorkOrderItemRs; getJson and toString
 * serialize it through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class WorkOrderAddItemResponse extends BaseResponse{
    public WorkOrderAddItemResponse() {
        setJsonObjectName("AddWorkOrderItemRs");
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

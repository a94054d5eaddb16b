/*
 * Response object for saving a work order. It labels itself "SaveWorkOrderRs" when built, and
 * toString returns the same JSON text that GsonParser builds for getJson.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class WorkOrderSaveResponse extends BaseResponse {
    //
    // Construct/Destruct
    //

    /**
     * Constructs a default object
     */
    public WorkOrderSaveResponse() {
        super();

        setJsonObjectName("SaveWorkOrderRs");
    }

    //
    // Operation Methods
    //

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}

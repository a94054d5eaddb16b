/*
 * Wraps a whole SalesOrder under the key "SalesOrder" with the object name "SOSaveRq". GsonParser
 * serializes the nested order together with this wrapper.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class SalesOrderSaveRequest extends FishbowlObject {

    @SerializedName("SalesOrder")
    private SalesOrder salesOrder;

    public SalesOrderSaveRequest() {
        setJsonObjectName("SOSaveRq");
    }

    public SalesOrderSaveRequest(SalesOrder order) {
        this();
        // Stores the caller's order by reference, so any later change to that order appears in
        // JSON produced afterwards.
        salesOrder = order;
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

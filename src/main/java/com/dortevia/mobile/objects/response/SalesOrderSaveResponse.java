/*
 * Holds the reply to a sales order save: BaseResponse's status code and message, plus the
 * SalesOrder read from the "SalesOrder" key, which is null if that key is absent. The constructor
 * passes "SaveSORs" to setJsonObjectName. getJson and toString both return GsonParser's JSON.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class SalesOrderSaveResponse extends BaseResponse {

    @SerializedName("SalesOrder")
    private SalesOrder salesOrder;

    public SalesOrderSaveResponse() {
        setJsonObjectName("SaveSORs");
    }

    public SalesOrder getSalesOrder() {
        return salesOrder;
    }

    public void setSalesOrder(SalesOrder salesOrder) {
        this.salesOrder = salesOrder;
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

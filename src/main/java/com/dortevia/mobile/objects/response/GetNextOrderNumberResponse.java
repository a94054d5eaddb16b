/*
 * Reads the reply carrying the next order number, with statusCode and statusMessage inherited from
 * BaseResponse. The JSON object name is "GetNextOrderNumberRs". Gson reads the number as a String
 * from either "OrderNumber" or "orderNumber", and it stays null when neither key is present.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class GetNextOrderNumberResponse extends BaseResponse {

    @SerializedName(value = "OrderNumber", alternate = "orderNumber")
    private String orderNumber;

    public GetNextOrderNumberResponse() {
        setJsonObjectName("GetNextOrderNumberRs");
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

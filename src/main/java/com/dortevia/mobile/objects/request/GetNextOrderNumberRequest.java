/*
 * Holds a request tagged GetNextOrderNumberRq that carries a single OrderType, written as JSON by
 * GsonParser under the key OrderType; toString gives the same JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class GetNextOrderNumberRequest extends FishbowlObject {

    @SerializedName("OrderType")
    private OrderType orderType;

    public GetNextOrderNumberRequest() {
        setJsonObjectName("GetNextOrderNumberRq");
    }

    public GetNextOrderNumberRequest(OrderType orderType) {
        // this() sets the object name before the order type is stored.
        this();
        this.orderType = orderType;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

    /**
     * The kinds of order a next number is asked for.
     */
    public enum OrderType {
        SO,
        PO
    }
}

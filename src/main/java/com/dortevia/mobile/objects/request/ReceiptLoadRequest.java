/*
 * Builds a receipt lookup request from an order type id, an order number and a location group id,
 * each sent under the JSON key given in its @SerializedName. The request turns itself into JSON by
 * passing itself to GsonParser.getJson. Both constructors run the no-arg one, so the object name
 * "GetReceiptRq" is always set.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ReceiptLoadRequest extends FishbowlObject {

    @SerializedName("OrderType")
    private int orderTypeId;

    @SerializedName("OrderNumber")
    private String orderNumber;

    @SerializedName("LocationGroup")
    private int locationGroupId;

    public ReceiptLoadRequest() {
        setJsonObjectName("GetReceiptRq");
    }

    public ReceiptLoadRequest(int orderTypeId, String orderNumber, int locationGroupId) {
        // Chaining to the no-arg constructor first means the object name is set even when the
        // fields are supplied up front.
        this();

        this.orderTypeId = orderTypeId;
        this.orderNumber = orderNumber;
        this.locationGroupId = locationGroupId;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(int locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        // toString returns the same JSON as getJson, so logging the request shows the body that
        // would be sent.
        return getJson();
    }
}

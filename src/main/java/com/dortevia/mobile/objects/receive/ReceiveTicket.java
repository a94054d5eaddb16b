/*
 * Holds the header of an order available for receiving: the order number, numeric order type,
 * vendor name and location group. Gson serializes it under the object name "ReceiveTicket".
 * getDisplayNumber and the two list columns present the ticket, and equals and hashCode use all
 * four fields.
 */
package com.dortevia.mobile.objects.receive;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ReceiveTicket extends FishbowlObject {

    @SerializedName("OrderNumber")
    private String orderNum;
    @SerializedName("OrderType")
    private int orderTypeId;
    @SerializedName("VendorName")
    private String vendorName;
    @SerializedName("LocationGroupID")
    private int locationGroupId;

    public ReceiveTicket() {
        setJsonObjectName("ReceiveTicket");
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public int getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(int locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public String getDisplayNumber() {
        // Prefixes the order number with the short name of the order type's constant. For a short
        // name "X" and order number "1001", the result is "X1001". A null order number is appended
        // as the text "null" by string concatenation.
        return OrderTypeConst.getConst(getOrderTypeId()).getShortName() + getOrderNum();
    }

    @Override
    public Column getColumn1(Context context) {
        // The first column pairs the sort_order label with the order number and passes true as the
        // Column flag, unlike the vendor column.
        return new Column(context, R.string.sort_order, getOrderNum(), true);
    }

    @Override
    public Column getColumn2(Context context) {
        // The second column pairs the sort_vendor label with the vendor name and passes false as
        // the flag.
        return new Column(context, R.string.sort_vendor, getVendorName(), false);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public boolean equals(Object o) {
        // Compares all four fields, the same set hashCode uses, so equal tickets always hash
        // alike.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceiveTicket that = (ReceiveTicket) o;
        return orderTypeId == that.orderTypeId
            && locationGroupId == that.locationGroupId
            && Objects.equals(orderNum, that.orderNum)
            && Objects.equals(vendorName, that.vendorName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderNum, orderTypeId, vendorName, locationGroupId);
    }
}

/*
 * Describes one item to add to an order: the order number, a numeric type id, the part number, a
 * Quantity, a UOM code and a description, each under the JSON key in its @SerializedName. The
 * constructor only passes "AddWorkOrderItemRq" to setJsonObjectName. No constructor takes values,
 * so callers fill the fields through the setters before calling getJson, whose string toString
 * also returns.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

public class WorkOrderAddItemRequest extends FishbowlObject {

    @SerializedName("OrderNum")
    private String orderNum;

    /**
     * An int, so a request whose type is never set keeps 0 here rather than null.
     */
    @SerializedName("TypeID")
    private int typeId;

    @SerializedName("PartNum")
    private String partNum;

    /**
     * Stays null until setQuantity is called, because nothing in this class gives it a default.
     */
    @SerializedName("Quantity")
    private Quantity quantity;

    @SerializedName("UOMCode")
    private String uomCode;

    @SerializedName("Description")
    private String description;

    public WorkOrderAddItemRequest() {
        setJsonObjectName("AddWorkOrderItemRq");
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public String getUomCode() {
        return uomCode;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

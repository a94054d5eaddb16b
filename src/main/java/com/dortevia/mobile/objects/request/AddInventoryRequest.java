/*
 * Carries the fields of an inventory add request, which GsonParser serializes under the object
 * name AddInventoryRq. Callers fill it through setters, and each value goes out under its
 * SerializedName key, such as qty under Quantity.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

public class AddInventoryRequest extends FishbowlObject {
    @SerializedName("PartNum")
    private String partNum;
    @SerializedName("Quantity")
    private Quantity qty;
    @SerializedName("Cost")
    private Money cost;
    @SerializedName("Note")
    private String note;
    @SerializedName("Tracking")
    private Tracking tracking;
    /**
     * uomId, locationTagNum and tagNum are primitives, so they hold 0 rather than null when no
     * setter runs.
     */
    @SerializedName("UOMID")
    private int uomId;
    /**
     * Both tag numbers are longs while uomId is an int, so only the tag fields accept values
     * beyond the int range.
     */
    @SerializedName("LocationTagNum")
    private long locationTagNum;
    @SerializedName("TagNum")
    private long tagNum;
    @SerializedName("CustomerName")
    private String customerName;

    /**
     * This is the only constructor, so every field starts null or 0 until its setter is called.
     */
    public AddInventoryRequest() {
        setJsonObjectName("AddInventoryRq");
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public Quantity getQty() {
        return qty;
    }

    public void setQty(Quantity qty) {
        this.qty = qty;
    }

    public Money getCost() {
        return cost;
    }

    public void setCost(Money cost) {
        this.cost = cost;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public long getLocationTagNum() {
        return locationTagNum;
    }

    public void setLocationTagNum(long locationTagNum) {
        this.locationTagNum = locationTagNum;
    }

    public long getTagNum() {
        return tagNum;
    }

    public void setTagNum(long tagNum) {
        this.tagNum = tagNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * toString returns the serialized JSON, so logging an instance prints the whole request
     * payload.
     */
    @Override
    public String toString() {
        return getJson();
    }
}

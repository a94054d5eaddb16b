/*
 * Carries the fields of a scrap-inventory request and turns them into JSON. The constructor sets
 * the object name ScrapInventoryRq through the FishbowlObject base, the setters fill in the
 * fields, and getJson hands the whole object to GsonParser, with the SerializedName annotations
 * giving the JSON keys such as LocationTagNum and PartNum. toString returns that same JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

public class ScrapRequest extends FishbowlObject {

    @SerializedName("LocationTagNum")
    private long locationTagNum;

    @SerializedName("PartNum")
    private String partNum;

    @SerializedName("Quantity")
    private Quantity qty;

    @SerializedName("Note")
    private String note;

    @SerializedName("Tracking")
    private Tracking tracking;

    @SerializedName("CustomerName")
    private String customerName;

    public ScrapRequest() {
        // Setting the name here means every request carries ScrapInventoryRq, even one whose
        // fields are still unset.
        this.setJsonObjectName("ScrapInventoryRq");
    }

    public long getLocationTagNum() {
        return locationTagNum;
    }

    public void setLocationTagNum(long locationTagNum) {
        this.locationTagNum = locationTagNum;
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

    @Override
    public String toString() {
        // Builds the full JSON string on each call, so logging a request serializes all of its
        // fields.
        return getJson();
    }
}

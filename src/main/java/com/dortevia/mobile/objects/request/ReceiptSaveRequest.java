/*
 * Wraps one Receipt under the key Receipt in a request tagged SaveReceiptRq. GsonParser serializes
 * the whole receipt as nested JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.receive.Receipt;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ReceiptSaveRequest extends FishbowlObject {

    @SerializedName("Receipt")
    private Receipt receipt;

    public ReceiptSaveRequest() {
        setJsonObjectName("SaveReceiptRq");
    }

    public ReceiptSaveRequest(Receipt receipt) {
        // this() sets the object name, and the receipt is held by reference, so later changes to
        // it show up in the JSON.
        this();
        this.receipt = receipt;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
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

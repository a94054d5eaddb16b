/*
 * Response that carries one TransferOrder under the TransferOrder key, tagged LoadTransferOrderRs.
 * It has no custom deserializer, and it serializes through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.transfer_order.TransferOrder;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class TransferOrderLoadResponse extends BaseResponse{

    /**
     * Null until it is set, or until Gson finds a TransferOrder key in the response.
     */
    @SerializedName("TransferOrder")
    private TransferOrder transferOrder;

    public TransferOrderLoadResponse() {
        setJsonObjectName("LoadTransferOrderRs");
    }

    public TransferOrder getTransferOrder() {
        return transferOrder;
    }

    public void setTransferOrder(TransferOrder transferOrder) {
        this.transferOrder = transferOrder;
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

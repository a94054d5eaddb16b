/*
 * Wraps one Receipt decoded from a reply's Receipt object. deserialize copies whichever status
 * fields are present, then parses the Receipt with a Gson whose Receipt adapter is a new Receipt
 * instance. An empty Receipt is set first and kept when the key is missing, so such a reply still
 * carries a Receipt.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.receive.Receipt;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class ReceiptLoadResponse extends BaseResponse implements JsonDeserializer<ReceiptLoadResponse> {
    @SerializedName("Receipt")
    private Receipt receipt;

    public ReceiptLoadResponse(){
        super();

        this.setJsonObjectName("GetReceiptRs");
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
        return this.getJson();
    }

    @Override
    public ReceiptLoadResponse deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ReceiptLoadResponse receiveResponse = new ReceiptLoadResponse();

        // Unlike the list replies above, statusCode is optional here; when it is absent, no status
        // code is set.
        if(jsonElement.getAsJsonObject().get("statusCode") != null)
            receiveResponse.setStatusCode(jsonElement.getAsJsonObject().get("statusCode").getAsInt());

        if(jsonElement.getAsJsonObject().get("statusMessage") != null)
            receiveResponse.setStatusMessage(jsonElement.getAsJsonObject().get("statusMessage")
                    .getAsString());

        // getAsJsonObject casts the member, so Receipt must be absent or a JSON object.
        JsonObject jsonTicket = jsonElement.getAsJsonObject().getAsJsonObject("Receipt");
        // Set before the null check, so a reply without Receipt still yields a non-null, empty
        // Receipt.
        receiveResponse.setReceipt(new Receipt());

        if(jsonTicket == null)
            return receiveResponse;

        // A new Receipt serves as the adapter, so Receipt's own adapter code builds the parsed
        // instance.
        Gson customGson = GsonParser.getGsonBuilder().registerTypeAdapter(Receipt.class,
                new Receipt()).create();

        Receipt receipt = customGson.fromJson(jsonTicket, Receipt.class);
        receiveResponse.setReceipt(receipt);

        return receiveResponse;
    }
}

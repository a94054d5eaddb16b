/*
 * Holds the Payment items of a reply, decoding them in deserialize from either a JSON array or a
 * single object. deserialize copies the status fields, collects the parsed items into a local
 * list, and installs that list with setPaymentList only once parsing finishes.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaymentListResponse extends BaseResponse implements JsonDeserializer<PaymentListResponse> {
    @SerializedName("Payment")
    private List<Payment> paymentList;

    public PaymentListResponse(){
        this.setJsonObjectName("GetPaymentListRs");
    }

    public List<Payment> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList;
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
    public PaymentListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        PaymentListResponse response = new PaymentListResponse();

        // statusCode is required; statusMessage is copied only when present.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if(jsonObject.get("statusMessage") != null)
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());

        // A missing Payment key returns with paymentList still null.
        if(jsonObject.get("Payment") == null)
            return response;

        Gson customGson = GsonParser.getGsonBuilder().create();
        List<Payment> list = new ArrayList<>();
        JsonElement check = jsonObject.get("Payment");

        if(check.isJsonArray()){
            JsonArray jsonArray = check.getAsJsonArray();
            for (JsonElement element : jsonArray) {
                // Each element is parsed on its own, so one array entry maps to one Payment, in
                // order.
                Payment payment = customGson.fromJson(element, Payment.class);
                list.add(payment);
            }
        }
        else if(check.isJsonObject()){
            Payment payment = customGson.fromJson(check, Payment.class);
            list.add(payment);
        }

        // The list is installed even when empty: a "Payment": null value matches neither branch
        // above and gives an empty list, whereas a missing key leaves the field null.
        response.setPaymentList(list);
        return response;
    }
}

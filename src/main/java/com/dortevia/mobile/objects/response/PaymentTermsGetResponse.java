/*
 * Holds PaymentTerms decoded from a reply where the items sit one level down, inside a
 * PaymentTermsList object under the PaymentTerms key. deserialize copies the status, walks into
 * that wrapper, and parses one or many items with a Gson from GsonParser's builder. It appends
 * each item through addPaymentTerm, which creates the list on first use. A missing wrapper or
 * inner key leaves the list null.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.setup.PaymentTerms;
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

public class PaymentTermsGetResponse extends BaseResponse implements JsonDeserializer<PaymentTermsGetResponse> {
    @SerializedName("PaymentTermsList")
    private List<PaymentTerms> paymentTermsList;

    public PaymentTermsGetResponse(){
        super();

        this.setJsonObjectName("PaymentTermsGetRq");
    }

    public List<PaymentTerms> getPaymentTermsList() {
        return paymentTermsList;
    }

    public void setPaymentTermsList(List<PaymentTerms> paymentTermsList) {
        this.paymentTermsList = paymentTermsList;
    }

    public void addPaymentTerm(PaymentTerms paymentTerm){
        if(this.paymentTermsList == null)
            this.paymentTermsList = new ArrayList<>();

        this.paymentTermsList.add(paymentTerm);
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
    public PaymentTermsGetResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        PaymentTermsGetResponse response = new PaymentTermsGetResponse();

        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if(jsonObject.get("statusMessage") != null)
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());

        // No wrapper means no items, and the list stays null.
        if(jsonObject.get("PaymentTermsList") == null)
            return response;

        // getAsJsonObject casts the wrapper, so PaymentTermsList must be absent or a JSON object.
        JsonElement check = jsonObject.getAsJsonObject("PaymentTermsList")
                .get("PaymentTerms");

        // A wrapper without PaymentTerms, e.g. {"PaymentTermsList":{}}, also returns with a null
        // list.
        if(check == null)
            return response;

        Gson customGson = GsonParser.getGsonBuilder().create();

        if(check.isJsonArray()){
            JsonArray orderArray = check.getAsJsonArray();

            // Array order is kept, since each parsed term is appended.
            for (JsonElement element : orderArray) {
                PaymentTerms paymentTerm = customGson.fromJson(element, PaymentTerms.class);
                response.addPaymentTerm(paymentTerm);
            }
        }
        else{
            // A single item must be a JSON object, because check.getAsJsonObject throws
            // IllegalStateException for any other shape.
            PaymentTerms paymentTerm = customGson.fromJson(check.getAsJsonObject(),
                    PaymentTerms.class);
            response.addPaymentTerm(paymentTerm);
        }

        return response;
    }
}

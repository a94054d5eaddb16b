/*
 * Holds the tax rates from a response and parses them in its own deserializer. The deserializer
 * reads the required status code and the optional status message. It then converts the TaxRate
 * entry, whether an array, a single object or a primitive, with a Gson instance that uses a
 * TaxRate object as the type adapter. Each parsed rate is added through addTaxRate, which creates
 * the list on first use.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.general.TaxRate;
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

public class TaxRateGetResponse extends BaseResponse implements JsonDeserializer<TaxRateGetResponse> {

    @SerializedName("TaxRate")
    private List<TaxRate> taxRateList;

    public TaxRateGetResponse() {
        setJsonObjectName("TaxRateGetRq");
    }

    /**
     * Returns null when no rate was ever set or added.
     */
    public List<TaxRate> getTaxRateList() {
        return taxRateList;
    }

    public void setTaxRateList(List<TaxRate> taxRateList) {
        this.taxRateList = taxRateList;
    }

    /**
     * Creates the list on the first add, so a response with no rates keeps a null list.
     */
    public void addTaxRate(TaxRate taxRate) {
        if(taxRateList == null)
            taxRateList = new ArrayList<>();
        taxRateList.add(taxRate);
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
    public TaxRateGetResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject response = json.getAsJsonObject();
        TaxRateGetResponse taxRateGetResponse = new TaxRateGetResponse();
        taxRateGetResponse.setStatusCode(response.get("statusCode").getAsInt());

        if(response.get("statusMessage") != null) {
            taxRateGetResponse.setStatusMessage(response.get("statusMessage").getAsString());
        }
        // Without TaxRate the list stays null, so callers of getTaxRateList must handle null.
        if(response.get("TaxRate") == null) return taxRateGetResponse;
        // Registering a TaxRate instance as the adapter routes every element, including
        // primitives, through TaxRate's own conversion.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(TaxRate.class, new TaxRate()).create();
        JsonElement taxRateJsonElement = response.get("TaxRate");
        // An array adds one rate per element, in order.
        if(taxRateJsonElement.isJsonArray()){
            JsonArray taxRatesElement = taxRateJsonElement.getAsJsonArray();
            for(JsonElement taxRateElement: taxRatesElement){
                TaxRate taxRate = gson.fromJson(taxRateElement, TaxRate.class);
                taxRateGetResponse.addTaxRate(taxRate);
            }
        }else if(response.get("TaxRate").isJsonObject()) {
            taxRateGetResponse.addTaxRate(gson.fromJson(response.getAsJsonObject("TaxRate"), TaxRate.class));
        }else {
            // A primitive value is passed straight to the TaxRate adapter. A JSON null reaches
            // this branch too, and getAsJsonPrimitive then throws IllegalStateException.
            taxRateGetResponse.addTaxRate(gson.fromJson(response.get("TaxRate").getAsJsonPrimitive(), TaxRate.class));
        }
        return taxRateGetResponse;
    }
}

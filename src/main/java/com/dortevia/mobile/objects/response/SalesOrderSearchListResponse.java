/*
 * Holds the sales order search results of a response and rebuilds them from JSON by hand through
 * its Gson deserializer. The deserializer reads the required status code, the optional status
 * message and the SalesOrderSearch entry, which may arrive as one object or as an array. Each
 * entry is parsed by a Gson instance that has a SalesOrderSearch object registered as its type
 * adapter. getJson and toString both serialize through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.SalesOrderSearch;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SalesOrderSearchListResponse extends BaseResponse implements JsonDeserializer<SalesOrderSearchListResponse> {

    @SerializedName("SalesOrderSearch")
    private List<SalesOrderSearch> soSearchList = new ArrayList<>();

    public SalesOrderSearchListResponse() {
        setJsonObjectName("GetSOSearchListRs");
    }

    /**
     * Swaps a null list, as left by setSoSearchList(null), for a new empty one, so this getter
     * never returns null.
     */
    public List<SalesOrderSearch> getSoSearchList() {
        if(soSearchList == null) {
            soSearchList = new ArrayList<>();
        }
        return soSearchList;
    }

    public void setSoSearchList(List<SalesOrderSearch> soSearchList) {
        this.soSearchList = soSearchList;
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
    public SalesOrderSearchListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A new Gson is built on each call with a SalesOrderSearch instance registered as the
        // adapter for SalesOrderSearch, so every entry goes through that type's own conversion.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(SalesOrderSearch.class, new SalesOrderSearch()).create();
        JsonObject response = json.getAsJsonObject();
        SalesOrderSearchListResponse searchListResponse = new SalesOrderSearchListResponse();
        // statusCode is required: JsonObject.get returns null for a missing key, and getAsInt on
        // it throws a NullPointerException.
        searchListResponse.setStatusCode(response.get("statusCode").getAsInt());

        if(response.get("statusMessage") != null) {
            searchListResponse.setStatusMessage(response.get("statusMessage").getAsString());
        }
        // With no SalesOrderSearch key the result keeps the empty ArrayList from its field
        // initializer.
        if(response.get("SalesOrderSearch") != null){
            List<SalesOrderSearch> saleOrderSearchList = new ArrayList<>();
            JsonElement saleOrderSearch= response.get("SalesOrderSearch");
            // One result may come as a bare object and several as an array; both end up in a list.
            // For example, {"SalesOrderSearch":{...}} gives a list of size 1. A primitive or JSON
            // null value matches neither branch and yields an empty list.
            if(saleOrderSearch.isJsonArray()){
                for(JsonElement jsonElement: saleOrderSearch.getAsJsonArray() ){
                    SalesOrderSearch soSearch = gson.fromJson(jsonElement, SalesOrderSearch.class);
                    saleOrderSearchList.add(soSearch);
                }
            }else if(saleOrderSearch.isJsonObject()) {
                saleOrderSearchList.add(gson.fromJson(saleOrderSearch, SalesOrderSearch.class));
            }
            searchListResponse.setSoSearchList(saleOrderSearchList);
        }
        return searchListResponse;
    }
}

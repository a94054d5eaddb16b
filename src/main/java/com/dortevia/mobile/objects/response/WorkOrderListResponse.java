/*
 * Holds work order search results and parses them in its own deserializer. The deserializer reads
 * the required status code and the optional status message. It then tries to read WOSearch as an
 * array, and falls back to a single object when the cast fails. Each entry is converted with a
 * Gson instance that uses a WorkOrderSearch object as the type adapter, then appended through
 * addSearch.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.manufacturing.WorkOrderSearch;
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

public class WorkOrderListResponse extends BaseResponse implements JsonDeserializer<WorkOrderListResponse> {

    /**
     * Stays null until the first addSearch or setSearchList call.
     */
    @SerializedName("WOSearch")
    private List<WorkOrderSearch> searchList;

    public WorkOrderListResponse() {
        setJsonObjectName("WorkOrderListRs");
    }

    /**
     * When the field is null this returns a new empty list without storing it, so anything added
     * to that list is not kept. Use addSearch to add entries.
     */
    public List<WorkOrderSearch> getSearchList() {
        if(searchList == null) {
            return new ArrayList<>();
        }
        return searchList;
    }

    public void setSearchList(List<WorkOrderSearch> searchList) {
        this.searchList = searchList;
    }

    /**
     * Creates the list on first use.
     */
    public void addSearch(WorkOrderSearch workOrderSearch) {
        if(searchList == null) {
            searchList = new ArrayList<>();
        }
        searchList.add(workOrderSearch);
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
    public WorkOrderListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject response = json.getAsJsonObject();
        WorkOrderListResponse workOrderListResponse = new WorkOrderListResponse();
        workOrderListResponse.setStatusCode(response.get("statusCode").getAsInt());
        if(response.get("statusMessage") != null) {
            workOrderListResponse.setStatusMessage(response.get("statusMessage").getAsString());
        }
        // With no WOSearch the list stays null; getSearchList still returns an empty list.
        if(response.get("WOSearch") == null) return workOrderListResponse;
        // Registering a WorkOrderSearch instance as the adapter routes each entry through that
        // type's own conversion.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(WorkOrderSearch.class, new WorkOrderSearch()).create();
        try{
            // getAsJsonArray casts the value and throws ClassCastException when WOSearch is a
            // single object, before any element is added.
            for(JsonElement woSearch: response.getAsJsonArray("WOSearch")){
                workOrderListResponse.addSearch(gson.fromJson(woSearch, WorkOrderSearch.class));
            }
        }catch (ClassCastException ex) {
            // Handles a single result sent as an object, for example {"WOSearch":{...}}, which
            // gives a list of size 1.
            workOrderListResponse.addSearch(gson.fromJson(response.getAsJsonObject("WOSearch"), WorkOrderSearch.class));
        }
        return workOrderListResponse;
    }
}

/*
 * Holds a list of PartTracking items decoded from a reply whose items may arrive either as a JSON
 * array or as one bare object. Gson calls deserialize, which copies the status fields, then parses
 * each item with a Gson made from GsonParser's builder and appends it through addPartTracking. The
 * list stays null until the first item is added, so a reply without the PartTracking key gives a
 * null list.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.tracking.PartTracking;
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

public class PartTrackingListResponse extends BaseResponse implements JsonDeserializer<PartTrackingListResponse> {
    @SerializedName("PartTracking")
    private List<PartTracking> partTrackingList;

    public PartTrackingListResponse() {
        this.setJsonObjectName("GetPartTrackingListRs");
    }

    public List<PartTracking> getPartTrackingList() {
        return partTrackingList;
    }

    public void setPartTrackingList(List<PartTracking> partTrackingList) {
        this.partTrackingList = partTrackingList;
    }

    /**
     * Creates the list lazily, so callers adding items need not set a list first.
     */
    public void addPartTracking(PartTracking item){
        if(this.partTrackingList == null)
            this.partTrackingList = new ArrayList<>();

        this.partTrackingList.add(item);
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
    public PartTrackingListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        PartTrackingListResponse response = new PartTrackingListResponse();

        // statusCode must be present, because a missing key makes get return null and getAsInt
        // fail; statusMessage is optional.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if(jsonObject.get("statusMessage") != null)
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());

        // Returning early here leaves partTrackingList null rather than empty.
        JsonElement check = jsonObject.get("PartTracking");
        if(check == null)
            return response;

        Gson customGson = GsonParser.getGsonBuilder().create();

        if(check.isJsonArray()){
            JsonArray jsonArray = check.getAsJsonArray();
            // The Gson is built once before the loop, and each element is appended in array order.
            for(JsonElement element : jsonArray) {
                PartTracking tracking = customGson.fromJson(element, PartTracking.class);
                response.addPartTracking(tracking);
            }
        }
        else{
            // A lone object, e.g. {"statusCode":0,"PartTracking":{...}}, becomes a one-element
            // list.
            PartTracking tracking = customGson.fromJson(check, PartTracking.class);
            response.addPartTracking(tracking);
        }

        return response;
    }
}

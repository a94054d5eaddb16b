/*
 * Carries a list of shipment search results and parses them from JSON in its own deserializer. The
 * deserializer reads the required status code and the optional status message. It then takes the
 * ShipSearchItem entry, which may be one element or an array, and appends each parsed
 * ShipmentSearch through addShipment. The list is created lazily wherever it is read or added to,
 * so it is never handed out as null.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.ship.ShipmentSearch;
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

public class ShipListResponse extends BaseResponse implements JsonDeserializer<ShipListResponse> {

    @SerializedName("shipList")
    private List<ShipmentSearch> shipmentSearchList = new ArrayList<>();

    public ShipListResponse() {
        setJsonObjectName("GetShipListRs");
    }

    /**
     * Replaces a null list with an empty one before returning it.
     */
    public List<ShipmentSearch> getShipmentSearchList() {
        if(shipmentSearchList == null) {
            shipmentSearchList = new ArrayList<>();
        }
        return shipmentSearchList;
    }

    /**
     * Creates the list on first use, so this works even after the list has been nulled out.
     */
    public void addShipment(ShipmentSearch shipmentSearch) {
        if(shipmentSearchList == null) {
            shipmentSearchList = new ArrayList<>();
        }
        shipmentSearchList.add(shipmentSearch);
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
    public ShipListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Key under which the server sends the shipment entries.
        final String ROOT = "ShipSearchItem";

        JsonObject jsonObject = json.getAsJsonObject();
        ShipListResponse shipListResponse = new ShipListResponse();
        shipListResponse.setStatusCode(jsonObject.get("statusCode").getAsInt());

        if(jsonObject.get("statusMessage") != null) {
            shipListResponse.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }

        JsonElement ROOTElement = jsonObject.get(ROOT);
        // With no ShipSearchItem the result keeps its empty list, with only the status filled in.
        if(ROOTElement == null) return shipListResponse;

        // No adapter is registered here, so ShipmentSearch is mapped by whatever the GsonParser
        // builder supplies.
        Gson gson = GsonParser.getGsonBuilder().create();
        // An array adds one shipment per element, in order. Any other element, such as a single
        // object, is handed to Gson as one ShipmentSearch.
        if(ROOTElement.isJsonArray()){
            for(JsonElement breakdownElement: ROOTElement.getAsJsonArray() ){
                shipListResponse.addShipment(gson.fromJson(breakdownElement, ShipmentSearch.class));
            }
        }else {
            shipListResponse.addShipment(gson.fromJson(ROOTElement, ShipmentSearch.class));
        }
        return shipListResponse;
    }
}

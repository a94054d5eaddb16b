/*
 * Holds location groups from a "LocationGroupRs" reply. The deserializer reads the status fields
 * and requires "LocationGroupList" to be an object. It takes that object's LocationGroup child as
 * an array or a single object and parses it with GsonParser's Gson, with no extra adapters.
 * addLocationGroup creates the list on the first add, so the list stays null when no groups
 * arrive.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.setup.LocationGroup;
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

public class LocationGroupListResponse extends BaseResponse implements JsonDeserializer<LocationGroupListResponse> {

    @SerializedName("LocationGroupList")
    private List<LocationGroup> locationGroupList;

    public LocationGroupListResponse() {
        setJsonObjectName("LocationGroupRs");
    }

    /**
     * May return null when the reply held no groups.
     */
    public List<LocationGroup> getLocationGroupList() {
        return locationGroupList;
    }

    public void setLocationGroupList(List<LocationGroup> locationGroupList) {
        this.locationGroupList = locationGroupList;
    }

    private void addLocationGroup(LocationGroup locationGroup) {
        if (locationGroupList == null) {
            locationGroupList = new ArrayList<LocationGroup>();
        }

        locationGroupList.add(locationGroup);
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
    public LocationGroupListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        LocationGroupListResponse response = new LocationGroupListResponse();
        // statusCode is required; without it getAsInt is called on null and throws
        // NullPointerException.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }

        JsonElement element = jsonObject.get("LocationGroupList");
        // An array, primitive or JSON null under LocationGroupList counts as no groups:
        // {"statusCode":0,"LocationGroupList":""} returns a null list.
        if (element != null && element.isJsonObject()) {
            // Checking LocationGroupList -> LocationGroup.
            element = jsonObject.getAsJsonObject("LocationGroupList").get("LocationGroup");
            // No LocationGroup means an empty list.
            if (element == null)
                return response;
            // Creating serializer
            Gson gson = GsonParser.getGsonBuilder().create();
            // The non-array branch calls getAsJsonObject, which throws IllegalStateException if
            // LocationGroup is a primitive.
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    response.addLocationGroup(gson.fromJson(item, LocationGroup.class));
                }
            }
            else
                response.addLocationGroup(gson.fromJson(element.getAsJsonObject(), LocationGroup.class));
        }
        // The list is null when LocationGroupList or its LocationGroup child was absent.
        return response;
    }
}

/*
 * Holds a single Location from a "LocationQueryRs" reply. The deserializer builds a Gson with a
 * fresh Location registered as the adapter for Location. It reads the status fields, then parses
 * the "Location" value only when the key is present.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class LocationQueryResponse extends BaseResponse implements JsonDeserializer<LocationQueryResponse> {

    @SerializedName("Location")
    private Location location;

    public LocationQueryResponse() {
        setJsonObjectName("LocationQueryRs");
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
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
    public LocationQueryResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        Location location = new Location();
        // The registered Location instance is used only as the adapter; it is not stored in the
        // response.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Location.class, location).create();

        JsonObject jsonObject = jsonElement.getAsJsonObject();

        LocationQueryResponse response = new LocationQueryResponse();
        // statusCode is required; without it getAsInt is called on null and throws
        // NullPointerException.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }
        // An absent Location key leaves location null, so getLocation can return null.
        if (jsonObject.get("Location") != null)
            response.setLocation(gson.fromJson(jsonObject.get("Location"), Location.class));

        return response;
    }
}

/*
 * Holds locations from a "LocationListRs" reply, along with database, last-update and full-list
 * fields. The deserializer builds a Gson with a fresh Location registered as the adapter for
 * Location and reads the status fields. It then collects "Location" as an array or a single
 * object. It sets only the status fields and the list, so Database, LastUpdate and FullList are
 * left null by it.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationListResponse extends BaseResponse implements JsonDeserializer<LocationListResponse> {

    @SerializedName("Location")
    private List<Location> locationList;

    @SerializedName("Database")
    private String database;

    @SerializedName("LastUpdate")
    private Date lastUpdate;

    @SerializedName("FullList")
    private Boolean fullList;

    public LocationListResponse() {
        setJsonObjectName("LocationListRs");
    }

    public List<Location> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<Location> locationList) {
        this.locationList = locationList;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it in a condition throws
     * NullPointerException when FullList was not set.
     */
    public Boolean isFullList() {
        return fullList;
    }

    public void setFullList(Boolean fullList) {
        this.fullList = fullList;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    public String toString() {
        return getJson();
    }

    @Override
    public LocationListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Location location = new Location();
        // Registering a Location instance as its own adapter sends every Location parse below
        // through it.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Location.class, location).create();

        JsonObject jsonObject = jsonElement.getAsJsonObject();

        LocationListResponse response = new LocationListResponse();
        // A missing statusCode key makes getAsInt throw NullPointerException.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }

        // The list is always set: a reply without Location yields an empty list, not null.
        List<Location> list = new ArrayList<Location>();
        if (jsonObject.get("Location") != null) {
            JsonElement element = jsonObject.get("Location");
            // Values that are neither array nor object, such as a string or JSON null, are
            // skipped.
            if (element.isJsonArray()) {
                for (JsonElement loc : element.getAsJsonArray()) {
                    Location loc_ = gson.fromJson(loc, Location.class);
                    list.add(loc_);
                }
            } else if (element.isJsonObject()) {
                Location loc = gson.fromJson(element, Location.class);
                list.add(loc);
            }
        }

        response.setLocationList(list);

        return response;
    }
}

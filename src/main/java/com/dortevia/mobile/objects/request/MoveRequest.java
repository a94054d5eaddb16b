/*
 * Describes moving a quantity of a part, with optional tracking, from a source location to a
 * destination location. Callers fill it in through setters. serialize builds the default Gson tree
 * with a Part adapter, then moves each location object one level down under a "Location" key.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;

public class MoveRequest extends FishbowlObject implements JsonSerializer<MoveRequest> {

    /**
     * Written inside a wrapper, as {"Location": {...}}, instead of directly; see serialize.
     */
    @SerializedName("SourceLocation")
    private Location srcLocation;
    @SerializedName("Part")
    private Part part;
    @SerializedName("Quantity")
    private Quantity quantity;
    @SerializedName("Tracking")
    private Tracking tracking;
    @SerializedName("DestinationLocation")
    private Location destLocation;


    public MoveRequest() {
        super();
        setJsonObjectName("MoveRq");
    }

    public Location getSrcLocation() {
        return srcLocation;
    }

    public void setSrcLocation(Location srcLocation) {
        this.srcLocation = srcLocation;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public Location getDestLocation() {
        return destLocation;
    }

    public void setDestLocation(Location destLocation) {
        this.destLocation = destLocation;
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public JsonElement serialize(MoveRequest src, Type typeOfSrc, JsonSerializationContext context) {
        // Registers a new Part instance as the adapter for Part values, so the part field is
        // written the way Part itself defines.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Part.class, new Part())
                .create();
        JsonObject thisObj = gson
                .toJsonTree(src)
                .getAsJsonObject();

        // CUSTOM HANDLING

        // Wrap Source Location
        JsonObject sourceObj = thisObj.getAsJsonObject("SourceLocation");
        // Example: "SourceLocation": {fields} becomes "SourceLocation": {"Location": {fields}}.
        thisObj.remove("SourceLocation");
        JsonObject wrappedObj = new JsonObject();
        wrappedObj.add("Location",sourceObj);
        // The key was removed just above, so adding it again places it after the other members,
        // because JsonObject keeps insertion order.
        thisObj.add("SourceLocation",wrappedObj);

        // Wrap Destination location
        JsonObject destObj = thisObj.getAsJsonObject("DestinationLocation");
        thisObj.remove("DestinationLocation");
        // A new wrapper is needed here: reusing the source wrapper would overwrite its "Location",
        // and both keys would point to the same object.
        wrappedObj = new JsonObject();
        wrappedObj.add("Location",destObj);
        // Runs after the source step, so DestinationLocation ends up as the last member of the
        // output.
        thisObj.add("DestinationLocation",wrappedObj);
        // -----------------------
        return thisObj;
    }
}

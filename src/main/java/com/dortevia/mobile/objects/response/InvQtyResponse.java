/*
 * Holds inventory quantity records from an "InvQtyRs" reply. The static deserialize(String) parses
 * raw text with a Gson from GsonParser's builder. The instance deserialize is the Gson hook: it
 * reads the status fields and collects the "InvQty" value as an array or a single object.
 * getInvQtyList creates the list on demand.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.Tracking;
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

public class InvQtyResponse extends BaseResponse implements JsonDeserializer<InvQtyResponse> {

    @SerializedName("InvQty")
    private List<InvQty> invQtyList;

    public InvQtyResponse() {
        setJsonObjectName("InvQtyRs");
    }

    /**
     * Stores the new empty list before returning it, so items a caller adds to the result are
     * kept.
     */
    public List<InvQty> getInvQtyList() {
        if (invQtyList == null) {
            invQtyList = new ArrayList<InvQty>();
        }
        return invQtyList;
    }

    public void setInvQtyList(List<InvQty> invQtyList) {
        this.invQtyList = invQtyList;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    public static InvQtyResponse deserialize(String response) {
        return GsonParser.getGsonBuilder().create().fromJson(response, InvQtyResponse.class);
    }

    public String toString() {
        return getJson();
    }

    @Override
    public InvQtyResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Tracking tracking = new Tracking();
        Location location = new Location();
        // Fresh Tracking and Location objects are registered as Gson adapters for their own
        // classes, so nested values of those types inside each InvQty are handled by them.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Tracking.class, tracking).registerTypeAdapter(Location.class, location).create();

        JsonObject jsonObject = jsonElement.getAsJsonObject();

        InvQtyResponse response = new InvQtyResponse();
        // A missing statusCode key makes get return null and getAsInt throw NullPointerException.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }

        // The list is always set, even when empty: {"statusCode":0} yields an empty list, not
        // null.
        List<InvQty> list = new ArrayList<InvQty>();
        if (jsonObject.get("InvQty") != null) {
            JsonElement element = jsonObject.get("InvQty");
            // Values that are neither array nor object, such as a string or JSON null, are skipped
            // and add nothing.
            if (element.isJsonArray()) {
                for (JsonElement invQty : element.getAsJsonArray()) {
                    InvQty invQty_ = gson.fromJson(invQty, InvQty.class);
                    list.add(invQty_);
                }
            } else if (element.isJsonObject()) {
                InvQty invQty = gson.fromJson(element, InvQty.class);
                list.add(invQty);
            }
        }

        response.setInvQtyList(list);

        return response;
    }
}

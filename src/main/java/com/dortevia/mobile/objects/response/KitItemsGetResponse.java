/*
 * Holds kit items from a "KitItemsGetRs" reply. The deserializer reads the status fields, then
 * looks inside KitItems for its KitItem child. It parses that child as one object or an array, and
 * the private addKitItem creates the list on the first add. The list stays null when no items
 * arrive.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.KitItem;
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

public class KitItemsGetResponse extends BaseResponse implements JsonDeserializer<KitItemsGetResponse> {

    @SerializedName("KitItems")
    private List<KitItem> kitItemList;


    public KitItemsGetResponse() {
        setJsonObjectName("KitItemsGetRs");
    }

    public List<KitItem> getKitItemList() {
        return kitItemList;
    }

    public void setKitItemList(List<KitItem> kitItemList) {
        this.kitItemList = kitItemList;
    }

    /**
     * Private, so the list is only filled during deserialize or replaced through setKitItemList.
     */
    private void addKitItem(KitItem kitItem) {
        if (kitItemList == null) {
            kitItemList = new ArrayList<KitItem>();
        }

        kitItemList.add(kitItem);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    public String toString() {
        return getJson();
    }

    @Override
    public KitItemsGetResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        KitItemsGetResponse response = new KitItemsGetResponse();
        // statusCode is required; a missing key throws NullPointerException at getAsInt.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }
        // A missing KitItems element is not an error.
        if (jsonObject.get("KitItems") != null) {
            // Checking KitItems -> KitItem.
            JsonElement element  = jsonObject.getAsJsonObject("KitItems").get("KitItem");
            // No KitItem means an empty list.
            if (element == null)
                return response;
            // Creating deserializer
            KitItem kitItem = new KitItem();

            // A fresh KitItem is registered as the adapter for its own class, so every fromJson
            // call below goes through it.
            Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(KitItem.class, kitItem).create();
            // KitItem may hold several items as an array or one item as an object:
            // {"KitItems":{"KitItem":{...}}} gives a one-item list.
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    response.addKitItem(gson.fromJson(item, KitItem.class));
                }
            }
            else {
                // A non-array KitItem must be an object; getAsJsonObject throws
                // IllegalStateException for a primitive.
                response.addKitItem(gson.fromJson(element.getAsJsonObject(), KitItem.class));
            }
        }

        // The list is null here when KitItems was absent.
        return response;
    }
}

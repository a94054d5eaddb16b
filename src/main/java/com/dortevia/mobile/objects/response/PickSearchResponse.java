/*
 * Holds PickSearchItem entries from a reply whose items may be an array or one object. deserialize
 * copies the status, then first tries to read the key as an array. When that cast fails, it
 * reparses the key as a single object. Every item is appended through addItem. getItemList always
 * returns a list, creating an empty one if none is held.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.pick.PickSearchItem;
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

public class PickSearchResponse extends BaseResponse implements JsonDeserializer<PickSearchResponse> {
    @SerializedName("PickSearchItem")
    private List<PickSearchItem> itemList;

    public PickSearchResponse(){
        super();

        this.setJsonObjectName("PickQueryRs");
    }

    public List<PickSearchItem> getItemList() {
        if(this.itemList == null)
            this.itemList = new ArrayList<>();

        return itemList;
    }

    public void setItemList(List<PickSearchItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * Like getItemList, this creates the list on demand, so it works even after setItemList(null).
     */
    public void addItem(PickSearchItem item){
        if(this.itemList == null)
            this.itemList = new ArrayList<>();

        this.itemList.add(item);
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
    public PickSearchResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        PickSearchResponse response = new PickSearchResponse();

        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if(jsonObject.get("statusMessage") != null)
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());

        // Checked before the try, because a missing key would make getAsJsonArray return null and
        // the loop throw NullPointerException, which the catch does not handle.
        JsonElement check = jsonObject.get("PickSearchItem");
        if(check == null)
            return response;

        Gson customGson = GsonParser.getGsonBuilder().create();

        // getAsJsonArray casts the member to JsonArray, so a single object throws
        // ClassCastException and control moves to the catch, which parses it with getAsJsonObject
        // instead.
        try{
            //we're working with an array here
            JsonArray jsonHeaderArray = jsonObject.getAsJsonArray("PickSearchItem");

            for(JsonElement element : jsonHeaderArray) {
                PickSearchItem item = customGson.fromJson(element, PickSearchItem.class);
                response.addItem(item);
            }
        }
        catch (ClassCastException ccEx){
            //fall-thru and treat as a singular instance
            PickSearchItem item = customGson.fromJson(jsonObject.getAsJsonObject("PickSearchItem"),
                    PickSearchItem.class);
            // In this fallback, e.g. "PickSearchItem":{...}, the fresh response ends with exactly
            // one item.
            response.addItem(item);
        }

        return response;
    }
}

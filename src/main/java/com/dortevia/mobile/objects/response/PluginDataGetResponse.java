/*
 * Holds PluginData entries from a reply, plus a Plugin string field. deserialize copies the
 * status, then parses PluginData as an array or as a single element with a Gson from GsonParser's
 * builder, and sets the whole list at once. It reads no Plugin value, so that field stays null on
 * a deserialized instance. After deserialize the list is never null: a missing key gives an empty
 * list.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.general.PluginData;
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

@SuppressWarnings("unused")
public class PluginDataGetResponse extends BaseResponse implements JsonDeserializer<PluginDataGetResponse> {

    @SerializedName("Plugin")
    private String plugin;
    @SerializedName("PluginData")
    private List<PluginData> pluginDataList;

    public PluginDataGetResponse(){
        super();

        this.setJsonObjectName("GetPluginDataRs");
    }

    public String getPlugin() {
        return plugin;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }

    public List<PluginData> getPluginDataList() {
        return pluginDataList;
    }

    public void setPluginDataList(List<PluginData> pluginDataList) {
        this.pluginDataList = pluginDataList;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString(){
        return this.getJson();
    }

    @Override
    public PluginDataGetResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Gson customGson = GsonParser.getGsonBuilder().create();

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        PluginDataGetResponse result = new PluginDataGetResponse();

        // statusCode is required, while statusMessage is copied only when present.
        result.setStatusCode(jsonElement.getAsJsonObject().get("statusCode").getAsInt());
        if(jsonElement.getAsJsonObject().get("statusMessage") != null)
            result.setStatusMessage(jsonElement.getAsJsonObject().get("statusMessage").getAsString());

        List<PluginData> resultList = new ArrayList<>();
        JsonElement check = jsonObject.get("PluginData");
        // A missing key still sets an empty list, so callers can iterate the result without a null
        // check.
        if(check == null){
            result.setPluginDataList(new ArrayList<>());
            return result;
        }

        if(check.isJsonArray()){
            JsonArray arr = check.getAsJsonArray();

            // Elements are converted one at a time and kept in array order.
            for (JsonElement anArr : arr) {
                PluginData pluginData = customGson.fromJson(anArr, PluginData.class);
                resultList.add(pluginData);
            }
        }
        else{
            // Any non-array value, object or otherwise, is handed to Gson as one PluginData and
            // becomes a one-element list.
            PluginData pluginData = customGson.fromJson(check, PluginData.class);
            resultList.add(pluginData);

        }

        result.setPluginDataList(resultList);

        return result;
    }
}

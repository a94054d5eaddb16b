/*
 * Holds QbClass entries from a reply where the items sit inside a QBClassList object under the
 * QBClass key. deserialize copies the status, unwraps that object, and parses each item with a
 * Gson whose QbClass adapter is a fresh QbClass instance. It appends each item through addQbClass,
 * which creates the list on first use. If either key is missing, the list stays null.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.setup.QbClass;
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
public class QbClassListResponse extends BaseResponse implements JsonDeserializer<QbClassListResponse> {
    @SerializedName("QBClass")
    private List<QbClass> qbClassList;

    public QbClassListResponse(){
        super();

        this.setJsonObjectName("QBClassListGetRq");
    }

    public List<QbClass> getQbClassList() {
        return qbClassList;
    }

    public void setQbClassList(List<QbClass> qbClassList) {
        this.qbClassList = qbClassList;
    }

    public void addQbClass(QbClass qbClass){
        if(this.qbClassList == null)
            this.qbClassList = new ArrayList<>();

        this.qbClassList.add(qbClass);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public QbClassListResponse deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        QbClassListResponse response = new QbClassListResponse();

        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if(jsonObject.get("statusMessage") != null)
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());

        // No QBClassList key means no items, and the list stays null.
        if(jsonObject.get("QBClassList") == null)
            return response;

        // getAsJsonObject casts the wrapper, so it must be a JSON object when present.
        JsonElement check = jsonObject.getAsJsonObject("QBClassList").get("QBClass");
        if(check == null)
            return response;

        // Registering a new QbClass as the type adapter sends every item, whatever its JSON shape,
        // through QbClass's own adapter code.
        Gson customGson = GsonParser.getGsonBuilder().registerTypeAdapter(QbClass.class, new QbClass()).create();

        // Three shapes are accepted: an array gives one entry per element, an object gives one
        // entry, and a primitive such as a bare string gives one entry through getAsJsonPrimitive.
        if(check.isJsonArray()){
            JsonArray orderArray = check.getAsJsonArray();

            for (JsonElement anOrderArray : orderArray) {
                QbClass item = customGson.fromJson(anOrderArray, QbClass.class);
                response.addQbClass(item);
            }
        }
        else if(check.isJsonObject()) {
            QbClass item = customGson.fromJson(check.getAsJsonObject(), QbClass.class);
            response.addQbClass(item);
        }
        else{
            QbClass item = customGson.fromJson(check.getAsJsonPrimitive(), QbClass.class);
            response.addQbClass(item);
        }

        return response;
    }
}

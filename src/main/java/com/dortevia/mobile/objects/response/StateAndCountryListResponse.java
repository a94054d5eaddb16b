/*
 * Parses a country list, with the states nested inside each country, into two flat lists. The
 * deserializer reads the required status code and the optional status message. It then walks
 * CountryList.CountryConst, which may be one object or an array. For each country it adds the
 * Country and then appends that country's states, gathered by the private getStateList helper from
 * StateList.StateConst. Both lists stay null when the response holds no countries.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.general.State;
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

public class StateAndCountryListResponse extends BaseResponse implements JsonDeserializer<StateAndCountryListResponse> {

    /**
     * Filled only by deserialize; it stays null when the response has no CountryList.
     */
    @SerializedName("CountryList")
    private List<Country> countryList;

    private List<State> stateList;

    public StateAndCountryListResponse() {
        setJsonObjectName("StateAndCountryListRq");
    }

    public List<Country> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;
    }

    public List<State> getStateList() {
        return stateList;
    }

    public void setStateList(List<State> stateList) {
        this.stateList = stateList;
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
    public StateAndCountryListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject response = json.getAsJsonObject();
        StateAndCountryListResponse countryListResponse = new StateAndCountryListResponse();
        countryListResponse.setStatusCode(response.get("statusCode").getAsInt());

        if(response.get("statusMessage") != null) {
            countryListResponse.setStatusMessage(response.get("statusMessage").getAsString());
        }
        // Returns with both lists null when CountryList is absent.
        if(response.get("CountryList") == null) return countryListResponse;
        // getAsJsonObject casts the value, so CountryList must be a JSON object; any other shape
        // throws ClassCastException.
        JsonObject countryListObject = response.getAsJsonObject("CountryList");
        JsonElement countryElement = countryListObject.get("CountryConst");
        // A CountryList without CountryConst also leaves both lists null.
        if(countryElement == null) return countryListResponse;
        Gson gson = GsonParser.getGsonBuilder().create();
        List<Country> countries = new ArrayList<>();
        List<State> states = new ArrayList<>();

        // Example: CountryConst holding two countries, where the first has three states in
        // StateConst and the second has no StateList, gives countries of size 2 and states of size
        // 3.
        if(countryElement.isJsonArray()){
            for(JsonElement countryJsonElement: countryElement.getAsJsonArray()){
                countries.add(gson.fromJson(countryJsonElement, Country.class));
                // States are appended in country order. Nothing links a state back to its country
                // here, beyond what the State object itself carries.
                states.addAll(getStateList(gson, countryJsonElement));
            }
        }else {
            countries.add(gson.fromJson(countryElement.getAsJsonObject(), Country.class));
            states.addAll(getStateList(gson, countryElement));
        }
        countryListResponse.setCountryList(countries);
        countryListResponse.setStateList(states);

        return countryListResponse;
    }

    /**
     * Returns a new list, possibly empty, of the states nested under one country element. The
     * element must be a JSON object, or getAsJsonObject throws.
     */
    private List<State> getStateList(Gson gson, JsonElement countryElement) {
        JsonObject countryObject = countryElement.getAsJsonObject();
        List<State> stateList = new ArrayList<>();
        // A country without StateList contributes no states.
        if(countryObject.has("StateList")) {
            JsonObject stateListObject = countryObject.getAsJsonObject("StateList");
            JsonElement stateListElement = stateListObject.get("StateConst");
            // StateList is expected to contain StateConst. If it does not, stateListElement is
            // null and this call throws a NullPointerException. A single state may arrive as an
            // object instead of an array.
            if(stateListElement.isJsonArray()){
                JsonArray jsonArray = stateListElement.getAsJsonArray();
                for(JsonElement jsonElement: jsonArray){
                    stateList.add(gson.fromJson(jsonElement, State.class));
                }
            }else {
                stateList.add(gson.fromJson(stateListElement.getAsJsonObject(), State.class));
            }
        }
        return stateList;
    }
}

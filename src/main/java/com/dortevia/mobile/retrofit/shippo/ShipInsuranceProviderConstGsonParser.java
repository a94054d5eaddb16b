/*
 * Gson adapter that writes ShippingInsuranceProviderConst as its token string and reads it back by
 * token lookup, except that one provider is sent as an empty string.
 */
package com.dortevia.mobile.retrofit.shippo;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippingInsuranceProviderConst;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ShipInsuranceProviderConstGsonParser implements JsonSerializer<ShippingInsuranceProviderConst>, JsonDeserializer<ShippingInsuranceProviderConst> {

    @Override
    public JsonElement serialize(ShippingInsuranceProviderConst src, Type typeOfSrc, JsonSerializationContext context) {
        // SHIPSURANCE is written as an empty string instead of its token; deserializing that value
        // goes through findByToken like any other string.
        if (ShippingInsuranceProviderConst.SHIPSURANCE.equals(src)) {
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(src.getToken());
    }

    @Override
    public ShippingInsuranceProviderConst deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString throws for a JSON object, so the provider must arrive as a primitive string.
        return ShippingInsuranceProviderConst.findByToken(json.getAsString());
    }
}

/*
 * Gson adapter that writes ShippoAlcohol.RecipientTypeConst as the JSON string from getType and
 * reads it back through findByType, so the recipient type is sent as its type string instead of an
 * object.
 */
package com.dortevia.mobile.retrofit.shippo;

import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAlcohol;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RecipientTypeGsonParser implements JsonSerializer<ShippoAlcohol.RecipientTypeConst>, JsonDeserializer<ShippoAlcohol.RecipientTypeConst> {

    @Override
    public JsonElement serialize(ShippoAlcohol.RecipientTypeConst src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getType());
    }

    @Override
    public ShippoAlcohol.RecipientTypeConst deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Lookup uses the same string serialize writes, so serialize then deserialize round-trips
        // each constant that findByType can find.
        return ShippoAlcohol.RecipientTypeConst.findByType(json.getAsString());
    }
}

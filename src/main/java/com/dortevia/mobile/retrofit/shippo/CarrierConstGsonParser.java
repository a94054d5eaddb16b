/*
 * Gson adapter that stores a CarrierConst as a bare JSON string of its token and rebuilds it from
 * that string, so carrier values travel as plain tokens rather than as serialized objects.
 */
package com.dortevia.mobile.retrofit.shippo;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class CarrierConstGsonParser implements JsonSerializer<CarrierConst>, JsonDeserializer<CarrierConst> {

    @Override
    public JsonElement serialize(CarrierConst src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getToken());
    }

    @Override
    public CarrierConst deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsString needs a primitive or single-element array, and the result for an
        // unrecognised token is whatever findCarrierByToken returns.
        return CarrierConst.findCarrierByToken(json.getAsString());
    }
}

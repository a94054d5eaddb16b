/*
 * Gson adapter mapping ParcelTemplateConst to and from a JSON string token, with one constant
 * written as an empty string instead of its token.
 */
package com.dortevia.mobile.retrofit.shippo;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.ParcelTemplateConst;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ParcelTemplateConstGsonParser implements JsonSerializer<ParcelTemplateConst>, JsonDeserializer<ParcelTemplateConst> {

    @Override
    public JsonElement serialize(ParcelTemplateConst src, Type typeOfSrc, JsonSerializationContext context) {
        // Own_Packaging is written as an empty string rather than its token, so reading it back
        // depends on what findByToken does with that value.
        if(ParcelTemplateConst.Own_Packaging.equals(src)) {
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(src.getToken());
    }

    @Override
    public ParcelTemplateConst deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The string is matched against tokens by findByToken; a JSON object here makes
        // getAsString throw.
        return ParcelTemplateConst.findByToken(json.getAsString());
    }
}

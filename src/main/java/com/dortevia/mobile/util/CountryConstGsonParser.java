/*
 * Gson adapter that writes a CountryConst as its numeric id and reads it back by passing that
 * number to CountryConst.getConstant, so the JSON holds a bare number rather than a nested object.
 */
package com.dortevia.mobile.util;

import com.dortevia.mobile.objects.setup.CountryConst;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class CountryConstGsonParser implements JsonSerializer<CountryConst>, JsonDeserializer<CountryConst> {

    @Override
    public JsonElement serialize(CountryConst countryConst, Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(countryConst.getId());
    }

    @Override
    public CountryConst deserialize(JsonElement jsonElement, Type type,
                                    JsonDeserializationContext jsonDeserializationContext) throws
            JsonParseException {
        // getAsInt also accepts a numeric string such as "12" but throws for objects and arrays.
        return CountryConst.getConstant(jsonElement.getAsInt());
    }

}

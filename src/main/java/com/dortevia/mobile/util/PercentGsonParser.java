/*
 * Converts Percent values to and from JSON strings for Gson. Serializing writes the formatted
 * percent text, and deserializing passes the string back to Percent's string constructor, which
 * strips the percent sign and grouping commas and then divides by 100.
 */
package com.dortevia.mobile.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PercentGsonParser implements JsonSerializer<Percent>, JsonDeserializer<Percent> {

    @Override
    public JsonElement serialize(Percent src, Type typeOfSrc, JsonSerializationContext context) {

        // In an English locale, a Percent holding 0.125 is written as "12.5%", and reading that
        // text back parses 12.5 and restores 0.125.
        return new JsonPrimitive(Percent.serializePercent(src));
    }

    @Override
    public Percent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        return Percent.deserializePercent(json.getAsString());
    }
}

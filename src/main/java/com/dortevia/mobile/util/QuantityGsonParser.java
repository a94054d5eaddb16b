/*
 * Converts Quantity values to and from JSON strings for Gson. Serializing writes the ungrouped
 * storage text, with up to nine decimals, and deserializing reads it back through Quantity's
 * string constructor.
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

public class QuantityGsonParser implements JsonSerializer<Quantity>, JsonDeserializer<Quantity> {

    @Override
    public JsonElement serialize(Quantity src, Type typeOfSrc, JsonSerializationContext context) {

        // Only the number is written, so a deserialized quantity keeps the default unit-of-measure
        // ID of 1, whatever ID the source had.
        return new JsonPrimitive(Quantity.serializeQuantity(src));
    }

    @Override
    public Quantity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        // Text that does not parse as a number becomes zero rather than failing.
        return Quantity.deserializeQuantity(json.getAsString());
    }
}

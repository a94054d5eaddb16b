/*
 * Gson adapter that writes a Money as a JSON string of its full 9-place value in home-locale form
 * and reads it back through the String constructor, so the currency code is not carried.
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

public class MoneyGsonParser implements JsonSerializer<Money>, JsonDeserializer<Money> {

    @Override
    public JsonElement serialize(Money money, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(money.toStringStorageValue());
    }

    @Override
    public Money deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        // getAsString accepts JSON numbers too, and text that cannot be parsed becomes zero
        // instead of raising an error.
        return new Money(jsonElement.getAsString());

    }
}

/*
 * Turns the "CustomField" member of a JSON object into a list of CustomFieldImpl, accepting either
 * a single object or an array of them.
 */
package com.dortevia.mobile.util;

import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SocketApiUtil {
    /**
     * Parse custom fields from a single object or an array under "CustomField".
     */
    public static List<CustomFieldImpl> parseCustomFields(Gson gson, JsonElement element) {
        // Returned unchanged when element is null or has no "CustomField", so callers get an empty
        // list rather than null.
        List<CustomFieldImpl> customFields = new ArrayList<>();
        if (element != null) {
            // Gson's getAsJsonObject throws IllegalStateException if element is an array,
            // primitive or JsonNull.
            JsonObject json = element.getAsJsonObject();
            if (json.has("CustomField")) {
                JsonElement customFieldElement = json.get("CustomField");
                // Array order is kept: {"CustomField":[a,b]} gives [a,b], while {"CustomField":a}
                // gives [a].
                if (customFieldElement.isJsonArray()) {
                    JsonArray jsonArray = customFieldElement.getAsJsonArray();
                    for (JsonElement customFieldObj : jsonArray) {
                        CustomFieldImpl cf = gson.fromJson(customFieldObj, CustomFieldImpl.class);
                        customFields.add(cf);
                    }
                } else {
                    CustomFieldImpl cf = gson.fromJson(customFieldElement, CustomFieldImpl.class);
                    customFields.add(cf);
                }
            }
        }
        return customFields;
    }
}

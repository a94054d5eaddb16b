/*
 * Holds a request body with one Type field, tagged with the object name CustomFieldsGetRq and
 * turned into JSON by GsonParser; toString gives the same JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class CustomFieldsGetRequest extends FishbowlObject {

    @SerializedName("Type")
    private String type;

    public CustomFieldsGetRequest() {
        setJsonObjectName("CustomFieldsGetRq");
    }

    public CustomFieldsGetRequest(String type) {
        // Runs the no-arg constructor first so that the object name is set before the type.
        this();
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}

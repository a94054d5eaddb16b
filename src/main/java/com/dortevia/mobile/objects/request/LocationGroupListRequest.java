/*
 * A request with no fields of its own: the constructor only sets its JSON object name, and the
 * object serializes itself through GsonParser.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;

import org.jetbrains.annotations.NotNull;

public class LocationGroupListRequest extends FishbowlObject {

    public LocationGroupListRequest() {
        super();
        setJsonObjectName("LocationGroupRq");
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        // Gives the serialized JSON instead of a summary of the fields.
        return getJson();
    }

}

/*
 * A request with no fields of its own: the constructor only sets its JSON object name, and getJson
 * and toString both return the GsonParser output.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;

import org.jetbrains.annotations.NotNull;

public class PartTrackingListRequest extends FishbowlObject {

    public PartTrackingListRequest() {
        super();
        setJsonObjectName("GetPartTrackingListRq");
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

}

/*
 * Holds a request with no fields; its only content is the object name LocationListRq set in the
 * constructor, and getJson and toString both return its GsonParser JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;

public class LocationListRequest extends FishbowlObject {

    public LocationListRequest() {
        setJsonObjectName("LocationListRq");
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

/*
 * Holds a request tagged LocationQueryRq that carries a location name, a tag number and a location
 * id. Each is set through its own setter and starts unset, and GsonParser writes the result under
 * the keys LocationName, TagNum and LocationID.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class LocationQueryRequest extends FishbowlObject {

    @SerializedName("LocationName")
    private String locationName;

    /**
     * A boxed Integer, so the tag number can stay null when it is not given instead of defaulting
     * to 0 as an int would.
     */
    @SerializedName("TagNum")
    private Integer tagNum;

    /**
     * Also boxed for the same reason; note that the JSON key is spelled LocationID.
     */
    @SerializedName("LocationID")
    private Integer locationId;

    public LocationQueryRequest() {
        setJsonObjectName("LocationQueryRq");
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Integer getTagNum() {
        return tagNum;
    }

    public void setTagNum(Integer tagNum) {
        this.tagNum = tagNum;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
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

package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

/**
 * Holds only the inherited status fields; its JSON object name is ShipRs.
 */
public class ShipResponse extends BaseResponse{

    public ShipResponse() {
        setJsonObjectName("ShipRs");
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

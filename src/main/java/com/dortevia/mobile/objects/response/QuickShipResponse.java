/*
 * Carries no fields beyond BaseResponse; it sets the object name QuickShipRs, and its toString
 * returns GsonParser's JSON for it.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class QuickShipResponse extends BaseResponse {
    public QuickShipResponse(){
        super();

        this.setJsonObjectName("QuickShipRs");
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return this.getJson();
    }
}

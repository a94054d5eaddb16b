/*
 * Carries no fields beyond BaseResponse; it sets the object name SavePickRs, and its toString
 * returns GsonParser's JSON for it.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class PickSaveResponse extends BaseResponse {
    public PickSaveResponse(){
        super();

        this.setJsonObjectName("SavePickRs");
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

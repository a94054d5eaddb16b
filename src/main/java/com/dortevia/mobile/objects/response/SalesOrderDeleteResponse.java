/*
 * Carries no fields beyond BaseResponse; it sets the object name VoidSORs, and its toString
 * returns GsonParser's JSON for it.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class SalesOrderDeleteResponse extends BaseResponse {
    public SalesOrderDeleteResponse(){
        super();

        this.setJsonObjectName("VoidSORs");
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

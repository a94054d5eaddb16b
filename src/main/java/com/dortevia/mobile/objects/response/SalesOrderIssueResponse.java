/*
 * Carries no fields beyond BaseResponse; it sets the object name IssueSORs, and its toString
 * returns GsonParser's JSON for it.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class SalesOrderIssueResponse extends BaseResponse {

    public SalesOrderIssueResponse(){
        super();

        this.setJsonObjectName("IssueSORs");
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

/*
 * Response with no fields beyond BaseResponse, tagged with the UnissueSoRs object name; getJson
 * and toString serialize it through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class SalesOrderUnissueResponse extends BaseResponse{
    public SalesOrderUnissueResponse() {
        setJsonObjectName("UnissueSoRs");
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

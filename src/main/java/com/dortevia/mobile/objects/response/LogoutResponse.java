/*
 * Reply to a logout request with no fields beyond BaseResponse, labelled "LogoutRs" and rendered
 * to JSON by GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class LogoutResponse extends BaseResponse {

    public LogoutResponse() {
        setJsonObjectName("LogoutRs");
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

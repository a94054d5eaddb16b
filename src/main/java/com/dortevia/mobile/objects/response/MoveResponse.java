/*
 * Reply to a move request with no fields beyond BaseResponse, labelled "MoveRs" and rendered to
 * JSON by GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class MoveResponse extends BaseResponse {

    public MoveResponse() {
        setJsonObjectName("MoveRs");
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

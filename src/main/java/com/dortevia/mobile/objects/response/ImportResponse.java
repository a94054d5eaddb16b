/*
 * Reply to an import request with no fields beyond BaseResponse, labelled "ImportRs" and rendered
 * to JSON by GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class ImportResponse extends BaseResponse {

    public ImportResponse() {
        setJsonObjectName("ImportRs");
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

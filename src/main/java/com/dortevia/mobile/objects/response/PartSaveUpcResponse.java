/*
 * Reply to saving a part's UPC, with no fields beyond BaseResponse. It is labelled "SaveUPCRs" and
 * rendered to JSON by GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class PartSaveUpcResponse extends BaseResponse {

    public PartSaveUpcResponse() {
        setJsonObjectName("SaveUPCRs");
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

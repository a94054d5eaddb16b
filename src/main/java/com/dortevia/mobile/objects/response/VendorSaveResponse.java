/*
 * Response with no fields beyond BaseResponse, tagged VendorSaveRs; getJson and toString serialize
 * it through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class VendorSaveResponse extends BaseResponse{

    public VendorSaveResponse() {
        setJsonObjectName("VendorSaveRs");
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

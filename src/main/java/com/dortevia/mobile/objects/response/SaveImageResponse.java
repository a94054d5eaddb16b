/*
 * Response with no fields beyond BaseResponse, tagged SaveImageRs; getJson and toString serialize
 * it through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class SaveImageResponse extends BaseResponse{

    public SaveImageResponse() {
        setJsonObjectName("SaveImageRs");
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

/*
 * Response with no fields beyond BaseResponse, tagged ScrapInventoryRs; getJson and toString both
 * serialize it through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class ScrapInventoryResponse extends BaseResponse{

    public ScrapInventoryResponse() {
        setJsonObjectName("ScrapInventoryRs");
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

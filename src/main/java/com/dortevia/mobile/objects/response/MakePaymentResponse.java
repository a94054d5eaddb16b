/*
 * Reply to a payment request with no fields beyond BaseResponse, labelled "MakePaymentRs" and
 * rendered to JSON by GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class MakePaymentResponse extends BaseResponse {

    public MakePaymentResponse() {
        setJsonObjectName("MakePaymentRs");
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

/*
 * Carries no fields beyond BaseResponse; it sets the object name SaveReceiptRs, and its toString
 * returns GsonParser's JSON for it.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class ReceiptSaveResponse extends BaseResponse {

    public ReceiptSaveResponse(){
        super();

        this.setJsonObjectName("SaveReceiptRs");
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

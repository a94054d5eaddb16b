/*
 * Gson fills these four fields from the gateway's lowercase keys in the auth reply, and any key
 * the reply lacks leaves its field null. Nothing in the class reads respStat; acting on it is up
 * to the code that gets the response.
 */
package com.dortevia.mobile.objects.cardconnect;

import com.google.gson.annotations.SerializedName;

/**
 * The CardConnect gateway's answer to an authorization: respstat "A" approved, "B" retry, "C" declined.
 */
public class AuthorizationResponse {

    @SerializedName("respstat")
    private String respStat;
    @SerializedName("resptext")
    private String respText;
    /**
     * The approval code and the gateway's reference are both kept as plain text, just as they
     * arrive.
     */
    @SerializedName("authcode")
    private String authCode;
    @SerializedName("retref")
    private String retRef;

    public String getRespStat() {
        return respStat;
    }

    public void setRespStat(String respStat) {
        this.respStat = respStat;
    }

    public String getRespText() {
        return respText;
    }

    public void setRespText(String respText) {
        this.respText = respText;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRetRef() {
        return retRef;
    }

    public void setRetRef(String retRef) {
        this.retRef = retRef;
    }
}

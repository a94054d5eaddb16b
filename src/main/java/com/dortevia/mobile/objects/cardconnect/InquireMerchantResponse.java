package com.dortevia.mobile.objects.cardconnect;

import com.google.gson.annotations.SerializedName;

/**
 * The CardConnect gateway's answer to an inquire-merchant call; a merchant id it does not know comes back without one.
 */
public class InquireMerchantResponse {

    /**
     * Gson fills this from the JSON key "merchid". It stays null when the key is absent.
     */
    @SerializedName("merchid")
    private String merchId;

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }
}

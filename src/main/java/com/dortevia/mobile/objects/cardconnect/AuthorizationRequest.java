/*
 * The request body for the gateway's auth call, built field by field and serialized with Gson.
 * Each field maps to the gateway's lowercase JSON key through SerializedName. The token callbacks
 * fill account and expiry once a card is tokenised; the caller sets merchant, amount and customer
 * fields and sends the request through CardConnectApiInterface.authorize. All values, amount
 * included, are kept as strings.
 */
package com.dortevia.mobile.objects.cardconnect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A CardConnect gateway authorization (auth) request. The card is given by its token (account) or by a stored
 * profile; capture "Y" charges the card at once.
 */
public class AuthorizationRequest implements Serializable {

    /**
     * The merchant id, the same value inquireMerchant takes as its merchid path segment.
     */
    @SerializedName("merchid")
    private String merchId;
    /**
     * The card token. FbCCConsumerTokenCallback and SwiperControllerListenerImpl overwrite it with
     * the token of the card they tokenised.
     */
    @SerializedName("account")
    private String account;
    /**
     * Card expiry. The typed-in card callback sets it only while it is still null, while the card
     * reader callback always overwrites it.
     */
    @SerializedName("expiry")
    private String expiry;
    @SerializedName("cvv2")
    private String cvv2;
    @SerializedName("profile")
    private String profile;
    /**
     * Amount as text, so Gson writes it as a JSON string, not as a number.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("postal")
    private String postal;
    @SerializedName("country")
    private String country;
    @SerializedName("email")
    private String email;
    /**
     * Sent under the key orderid; nothing in this class fills it.
     */
    @SerializedName("orderid")
    private String orderId;
    /**
     * Every new request starts as "Y", including the ones the token callbacks create when they
     * were given none; setCapture must change it before sending.
     */
    @SerializedName("capture")
    private String capture = "Y";

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostal() {
        return postal;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCapture() {
        return capture;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }
}

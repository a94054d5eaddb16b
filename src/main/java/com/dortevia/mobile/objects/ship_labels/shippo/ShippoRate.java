/*
 * Holds one shipping rate as Gson parses it from JSON, with nested types for the rate's service
 * level and the marks it may carry. Only accessors live here and nothing checks values, so fields
 * stay null, 0 or false until parsed or set, except the attributes list, which its getter creates
 * on demand.
 */
package com.dortevia.mobile.objects.ship_labels.shippo;

import com.dortevia.mobile.util.Money;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A rate Shippo quotes for a shipment.
 */
public class ShippoRate {

    private String objectId;
    /**
     * The price as a Money value; the currency code sits apart in the next field and nothing here
     * keeps the two in step.
     */
    private Money amount;
    private String currency;
    private String provider;
    /**
     * The annotation pins the JSON key to provider_image_75, whatever naming policy the Gson
     * instance applies to the other fields.
     */
    @SerializedName("provider_image_75")
    private String providerImage75;
    private ServiceLevel servicelevel;
    /**
     * A primitive, so a rate whose JSON lacks this value reads as 0 days rather than null.
     */
    private int estimatedDays;
    private String durationTerms;
    private List<AttributeConst> attributes;
    private String carrierAccount;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderImage75() {
        return providerImage75;
    }

    public void setProviderImage75(String providerImage75) {
        this.providerImage75 = providerImage75;
    }

    public ServiceLevel getServicelevel() {
        return servicelevel;
    }

    public void setServicelevel(ServiceLevel servicelevel) {
        this.servicelevel = servicelevel;
    }

    public int getEstimatedDays() {
        return estimatedDays;
    }

    public void setEstimatedDays(int estimatedDays) {
        this.estimatedDays = estimatedDays;
    }

    public String getDurationTerms() {
        return durationTerms;
    }

    public void setDurationTerms(String durationTerms) {
        this.durationTerms = durationTerms;
    }

    public List<AttributeConst> getAttributes() {
        // Created and stored on first read, so callers never see null and marks added to the
        // returned list stick; setAttributes(null) brings this path back.
        if (attributes == null) {
            attributes = new ArrayList<>();
        }
        return attributes;
    }

    public void setAttributes(List<AttributeConst> attributes) {
        this.attributes = attributes;
    }

    public String getCarrierAccount() {
        return carrierAccount;
    }

    public void setCarrierAccount(String carrierAccount) {
        this.carrierAccount = carrierAccount;
    }

    /**
     * The service level of a rate.
     */
    public static class ServiceLevel {

        private String name;
        private String token;
        private String terms;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTerms() {
            return terms;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }
    }

    /**
     * The marks Shippo puts on the best rates of a shipment.
     */
    public enum AttributeConst {
        /**
         * Gson matches these constants against the JSON by their names.
         */
        CHEAPEST,
        FASTEST,
        BESTVALUE
    }
}

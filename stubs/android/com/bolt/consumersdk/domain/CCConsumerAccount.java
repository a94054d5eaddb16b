// Stand-in for the tokenised account of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.domain), not served by
// the registry. The stand-in SDK makes one only when a test set a token (CCConsumer.setTestToken).
package com.bolt.consumersdk.domain;

public class CCConsumerAccount {

    private final String token;
    private final String accountType;
    private final String last4;
    private final String expirationDate;

    public CCConsumerAccount(String token, String accountType, String last4, String expirationDate) {
        this.token = token;
        this.accountType = accountType;
        this.last4 = last4;
        this.expirationDate = expirationDate;
    }

    public String getToken() {
        return token;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getLast4() {
        return last4;
    }

    /** The expiration date as MMYY. */
    public String getExpirationDate() {
        return expirationDate;
    }
}

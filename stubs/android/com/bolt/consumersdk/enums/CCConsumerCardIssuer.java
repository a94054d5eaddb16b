// Stand-in for the card issuer types of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.enums), not served by
// the registry. CCConsumerCardInfo.getAccountType() answers one of them; PaymentComponent switches on it.
package com.bolt.consumersdk.enums;

public enum CCConsumerCardIssuer {
    ISSUER_AMEX("American Express"),
    ISSUER_VISA("Visa"),
    ISSUER_DISCOVER("Discover"),
    ISSUER_MASTERCARD("Mastercard"),
    ISSUER_DINERS("Diners Club"),
    ISSUER_JCB("JCB"),
    ISSUER_MAESTRO("Maestro"),
    ISSUER_UNKNOWN("Card");

    private final String name;

    CCConsumerCardIssuer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the error type of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.domain), not served by the
// registry. It carries the message of a failed tokenisation or card read.
package com.bolt.consumersdk.domain;

public class CCConsumerError {

    private final String message;

    public CCConsumerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}

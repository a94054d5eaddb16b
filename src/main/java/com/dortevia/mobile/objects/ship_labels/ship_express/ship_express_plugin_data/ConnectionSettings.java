/*
 * Holds one OAuth token string with a plain getter and setter; it stays null until set or parsed.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

public class ConnectionSettings {
    private String oAuthToken;


    public String getoAuthToken() {
        return oAuthToken;
    }

    public void setoAuthToken(String oAuthToken) {
        this.oAuthToken = oAuthToken;
    }
}

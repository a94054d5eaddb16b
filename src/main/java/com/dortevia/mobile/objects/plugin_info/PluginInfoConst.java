/*
 * Maps each supported plugin to a display name and an authorization value, both fixed at
 * construction and exposed only through read-only getters.
 */
package com.dortevia.mobile.objects.plugin_info;

public enum PluginInfoConst {
    SHIP_EXPRESS("ShipExpress", "SHIP_EXPRESS_AUTHORIZATION_PLACEHOLDER"),
    ;

    private final String pluginName;
    private final String authorization;

    PluginInfoConst(String pluginName, String authorization) {
        this.pluginName = pluginName;
        this.authorization = authorization;
    }

    public String getPluginName() {
        return pluginName;
    }

    public String getAuthorization() {
        return authorization;
    }
}

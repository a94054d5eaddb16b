/*
 * Plugin names, with toString returning the display name instead of the constant name.
 */
package com.dortevia.mobile.fishbowl

enum class PluginConst(val displayName: String) {

    FISHBOWL_GO("Fishbowl GO"),
    ADVANCED_MOBILE("Advanced Mobile"),
    SHIP_EXPRESS("ShipExpress");

    override fun toString(): String {
        return displayName
    }
}

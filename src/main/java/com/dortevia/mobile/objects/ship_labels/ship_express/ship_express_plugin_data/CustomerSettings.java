package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

/**
 * The ShipExpress customer settings. The app reads none of them.
 */
public class CustomerSettings {
}

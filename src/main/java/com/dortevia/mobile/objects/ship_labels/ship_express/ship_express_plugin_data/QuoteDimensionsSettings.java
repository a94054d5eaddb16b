package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

/**
 * The ShipExpress settings for dimensions on rate quotes. The app reads none of them.
 */
public class QuoteDimensionsSettings {
}

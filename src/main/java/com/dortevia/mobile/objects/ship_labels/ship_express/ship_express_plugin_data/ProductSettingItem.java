package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

/**
 * One row of the ShipExpress product settings. The app reads none of its values.
 */
public class ProductSettingItem {
}

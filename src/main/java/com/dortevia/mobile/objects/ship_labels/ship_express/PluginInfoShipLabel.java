/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express;

class PluginInfoShipLabel {

}

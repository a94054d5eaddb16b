/*
 * Reads one field of an order of type T as display text.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants;

public interface OrderField<T> {
    String getString(T obj);
}

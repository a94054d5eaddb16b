/*
 * Declares the hook Hilt uses to inject an OrderAddressPanel's fields.
 */
package com.dortevia.mobile.ui;

public interface OrderAddressPanel_GeneratedInjector {
  void injectOrderAddressPanel(OrderAddressPanel orderAddressPanel);
}

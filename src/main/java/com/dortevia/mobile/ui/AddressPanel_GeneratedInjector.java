/*
 * Declares the single method through which an AddressPanel receives its injected repositories.
 */
package com.dortevia.mobile.ui;

public interface AddressPanel_GeneratedInjector {
  void injectAddressPanel(AddressPanel arg0);
}

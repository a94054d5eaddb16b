/*
 * Declares the injection hook a component uses for VendorEditText.
 */
package com.dortevia.mobile.ui;

public interface VendorEditText_GeneratedInjector {
  void injectVendorEditText(VendorEditText vendorEditText);
}

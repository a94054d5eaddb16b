/*
 * Declares one method through which a component fills the injected fields of a
 * VendorSearchDialogFragment.
 */
package com.dortevia.mobile;

public interface VendorSearchDialogFragment_GeneratedInjector {
  void injectVendorSearchDialogFragment(VendorSearchDialogFragment vendorSearchDialogFragment);
}

/*
 * Declares the method the Hilt component uses to inject CustomerSearchDialogFragment.
 */
package com.dortevia.mobile;

public interface CustomerSearchDialogFragment_GeneratedInjector {
  void injectCustomerSearchDialogFragment(
      CustomerSearchDialogFragment customerSearchDialogFragment);
}

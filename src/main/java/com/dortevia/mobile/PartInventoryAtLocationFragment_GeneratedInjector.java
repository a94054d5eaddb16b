/*
 * Declares the single entry point for injecting the part-inventory fragment.
 */
package com.dortevia.mobile;

public interface PartInventoryAtLocationFragment_GeneratedInjector {
  void injectPartInventoryAtLocationFragment(
      PartInventoryAtLocationFragment partInventoryAtLocationFragment);
}

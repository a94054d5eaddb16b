/*
 * Declares the method that injects dependencies into a ShipLabelFragment.
 */
package com.dortevia.mobile;

public interface ShipLabelFragment_GeneratedInjector {
  void injectShipLabelFragment(ShipLabelFragment shipLabelFragment);
}

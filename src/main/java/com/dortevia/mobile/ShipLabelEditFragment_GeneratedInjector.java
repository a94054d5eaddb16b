/*
 * Declares the injection entry point for a ShipLabelEditFragment's fields.
 */
package com.dortevia.mobile;

public interface ShipLabelEditFragment_GeneratedInjector {
  void injectShipLabelEditFragment(ShipLabelEditFragment shipLabelEditFragment);
}

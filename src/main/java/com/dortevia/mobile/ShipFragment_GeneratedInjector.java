/*
 * Declares the injection entry point that fills a ShipFragment's injected fields.
 */
package com.dortevia.mobile;

public interface ShipFragment_GeneratedInjector {
  void injectShipFragment(ShipFragment shipFragment);
}

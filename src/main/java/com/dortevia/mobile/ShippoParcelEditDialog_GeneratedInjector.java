/*
 * Declares the hook through which Hilt injects a ShippoParcelEditDialog's fields.
 */
package com.dortevia.mobile;

public interface ShippoParcelEditDialog_GeneratedInjector {
  void injectShippoParcelEditDialog(ShippoParcelEditDialog shippoParcelEditDialog);
}

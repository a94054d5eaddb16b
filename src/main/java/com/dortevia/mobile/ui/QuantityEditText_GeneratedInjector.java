/*
 * Declares the call that injects a QuantityEditText's fields.
 */
package com.dortevia.mobile.ui;

public interface QuantityEditText_GeneratedInjector {
  void injectQuantityEditText(QuantityEditText quantityEditText);
}

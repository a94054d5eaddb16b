/*
 * Declares the hook Hilt uses to inject a PartEditText's fields.
 */
package com.dortevia.mobile.ui;

public interface PartEditText_GeneratedInjector {
  void injectPartEditText(PartEditText partEditText);
}

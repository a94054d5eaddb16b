/*
 * Declares the single method Hilt uses to inject a PartSearchDialog's fields.
 */
package com.dortevia.mobile.ui;

public interface PartSearchDialog_GeneratedInjector {
  void injectPartSearchDialog(PartSearchDialog partSearchDialog);
}

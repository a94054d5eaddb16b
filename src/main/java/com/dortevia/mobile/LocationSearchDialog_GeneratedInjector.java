/*
 * Declares the one method that injects a LocationSearchDialog's fields.
 */
package com.dortevia.mobile;

public interface LocationSearchDialog_GeneratedInjector {
  void injectLocationSearchDialog(LocationSearchDialog locationSearchDialog);
}

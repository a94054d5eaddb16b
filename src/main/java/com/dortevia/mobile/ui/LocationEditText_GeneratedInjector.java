/*
 * Declares the call a dependency component uses to fill a LocationEditText's injected fields.
 */
package com.dortevia.mobile.ui;

public interface LocationEditText_GeneratedInjector {
  void injectLocationEditText(LocationEditText locationEditText);
}

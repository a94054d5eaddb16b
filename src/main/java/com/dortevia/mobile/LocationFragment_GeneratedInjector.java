/*
 * Declares the method the Hilt component uses to inject a LocationFragment's fields.
 */
package com.dortevia.mobile;

public interface LocationFragment_GeneratedInjector {
  void injectLocationFragment(LocationFragment locationFragment);
}

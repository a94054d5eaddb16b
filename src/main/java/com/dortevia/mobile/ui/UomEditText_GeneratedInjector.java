/*
 * Declares a method that injects dependencies into a UomEditText instance.
 */
package com.dortevia.mobile.ui;

public interface UomEditText_GeneratedInjector {
  void injectUomEditText(UomEditText uomEditText);
}

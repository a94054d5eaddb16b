/*
 * Single method that takes a CartonEditDialog so its fields can be injected.
 */
package com.dortevia.mobile;

public interface CartonEditDialog_GeneratedInjector {
  void injectCartonEditDialog(CartonEditDialog cartonEditDialog);
}

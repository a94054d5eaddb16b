/*
 * Declares the method Hilt uses to inject a PartViewDialog's fields.
 */
package com.dortevia.mobile.ui;

public interface PartViewDialog_GeneratedInjector {
  void injectPartViewDialog(PartViewDialog partViewDialog);
}

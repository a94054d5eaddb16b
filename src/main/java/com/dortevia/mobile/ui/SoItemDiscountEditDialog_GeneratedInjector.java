/*
 * Declares the hook that Hilt uses to inject dependencies into the discount edit dialog.
 */
package com.dortevia.mobile.ui;

public interface SoItemDiscountEditDialog_GeneratedInjector {
  void injectSoItemDiscountEditDialog(SoItemDiscountEditDialog soItemDiscountEditDialog);
}

/*
 * Declares a method that injects dependencies into a SoItemTaxRateEditDialog instance.
 */
package com.dortevia.mobile.ui;

public interface SoItemTaxRateEditDialog_GeneratedInjector {
  void injectSoItemTaxRateEditDialog(SoItemTaxRateEditDialog soItemTaxRateEditDialog);
}

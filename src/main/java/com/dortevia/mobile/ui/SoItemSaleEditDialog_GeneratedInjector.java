/*
 * Single entry point through which a SoItemSaleEditDialog gets injected.
 */
package com.dortevia.mobile.ui;

public interface SoItemSaleEditDialog_GeneratedInjector {
  void injectSoItemSaleEditDialog(SoItemSaleEditDialog soItemSaleEditDialog);
}

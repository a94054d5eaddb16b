/*
 * Entry point through which Hilt fills the injected fields of a PartEditTextComponent.
 */
package com.dortevia.mobile.ui.components;

public interface PartEditTextComponent_GeneratedInjector {
  void injectPartEditTextComponent(PartEditTextComponent partEditTextComponent);
}

/*
 * Single method that takes an AboutDialogFragment so its fields can be injected.
 */
package com.dortevia.mobile;

public interface AboutDialogFragment_GeneratedInjector {
  void injectAboutDialogFragment(AboutDialogFragment aboutDialogFragment);
}

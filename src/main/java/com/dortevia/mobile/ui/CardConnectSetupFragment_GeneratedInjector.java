/*
 * Declares the hook that injects CardConnectSetupFragment's dependencies.
 */
package com.dortevia.mobile.ui;

public interface CardConnectSetupFragment_GeneratedInjector {
  void injectCardConnectSetupFragment(CardConnectSetupFragment cardConnectSetupFragment);
}

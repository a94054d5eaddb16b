/*
 * Declares the single entry point that injects dependencies into a ReceiveFragment.
 */
package com.dortevia.mobile;

public interface ReceiveFragment_GeneratedInjector {
  void injectReceiveFragment(ReceiveFragment receiveFragment);
}

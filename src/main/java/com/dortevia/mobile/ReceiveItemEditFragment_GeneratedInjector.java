/*
 * Declares the single entry point that injects dependencies into a ReceiveItemEditFragment.
 */
package com.dortevia.mobile;

public interface ReceiveItemEditFragment_GeneratedInjector {
  void injectReceiveItemEditFragment(ReceiveItemEditFragment receiveItemEditFragment);
}

/*
 * Declares one method that injects dependencies into a PickItemEditFragment.
 */
package com.dortevia.mobile;

public interface PickItemEditFragment_GeneratedInjector {
  void injectPickItemEditFragment(PickItemEditFragment pickItemEditFragment);
}

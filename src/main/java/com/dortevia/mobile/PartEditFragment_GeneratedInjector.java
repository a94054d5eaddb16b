/*
 * Declares one method that injects dependencies into a given PartEditFragment.
 */
package com.dortevia.mobile;

public interface PartEditFragment_GeneratedInjector {
  void injectPartEditFragment(PartEditFragment partEditFragment);
}

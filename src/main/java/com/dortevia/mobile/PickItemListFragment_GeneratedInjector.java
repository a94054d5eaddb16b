/*
 * Declares one method that injects dependencies into a PickItemListFragment.
 */
package com.dortevia.mobile;

public interface PickItemListFragment_GeneratedInjector {
  void injectPickItemListFragment(PickItemListFragment pickItemListFragment);
}

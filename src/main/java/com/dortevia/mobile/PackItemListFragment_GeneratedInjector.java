/*
 * Declares the single method through which a fragment instance receives its injected fields.
 */
package com.dortevia.mobile;

public interface PackItemListFragment_GeneratedInjector {
  void injectPackItemListFragment(PackItemListFragment packItemListFragment);
}

/*
 * Lets the Hilt component inject the fields of a PickFragment.
 */
package com.dortevia.mobile;

public interface PickFragment_GeneratedInjector {
  void injectPickFragment(PickFragment pickFragment);
}

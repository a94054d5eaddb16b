/*
 * Lets the Hilt component inject the fields of a PartAddFragment.
 */
package com.dortevia.mobile;

public interface PartAddFragment_GeneratedInjector {
  void injectPartAddFragment(PartAddFragment partAddFragment);
}

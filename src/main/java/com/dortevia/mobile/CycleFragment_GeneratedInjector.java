/*
 * Declares the method the Hilt component uses to inject CycleFragment.
 */
package com.dortevia.mobile;

public interface CycleFragment_GeneratedInjector {
  void injectCycleFragment(CycleFragment cycleFragment);
}

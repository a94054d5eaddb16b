/*
 * Declares a single method that injects dependencies into a LocationPartTrackingFragment.
 */
package com.dortevia.mobile;

public interface LocationPartTrackingFragment_GeneratedInjector {
  void injectLocationPartTrackingFragment(LocationPartTrackingFragment locationPartTrackingFragment);
}

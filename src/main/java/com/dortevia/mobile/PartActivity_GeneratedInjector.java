/*
 * The component implements this interface, and Hilt_PartActivity casts the component to it to
 * inject a PartActivity.
 */
package com.dortevia.mobile;

public interface PartActivity_GeneratedInjector {
  void injectPartActivity(PartActivity partActivity);
}

/*
 * Declares the call a dependency component uses to inject a GroupTrackingSelector's members.
 */
package com.dortevia.mobile.ui;

public interface GroupTrackingSelector_GeneratedInjector {
  void injectGroupTrackingSelector(GroupTrackingSelector groupTrackingSelector);
}

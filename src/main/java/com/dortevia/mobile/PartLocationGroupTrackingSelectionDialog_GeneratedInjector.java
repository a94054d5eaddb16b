/*
 * Declares one method that takes a PartLocationGroupTrackingSelectionDialog instance; implementers
 * supply its body.
 */
package com.dortevia.mobile;

public interface PartLocationGroupTrackingSelectionDialog_GeneratedInjector {
  void injectPartLocationGroupTrackingSelectionDialog(
      PartLocationGroupTrackingSelectionDialog partLocationGroupTrackingSelectionDialog);
}

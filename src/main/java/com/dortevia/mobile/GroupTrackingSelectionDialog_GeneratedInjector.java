/*
 * Lets the Hilt component inject the fields of a GroupTrackingSelectionDialog.
 */
package com.dortevia.mobile;

public interface GroupTrackingSelectionDialog_GeneratedInjector {
  void injectGroupTrackingSelectionDialog(GroupTrackingSelectionDialog groupTrackingSelectionDialog);
}

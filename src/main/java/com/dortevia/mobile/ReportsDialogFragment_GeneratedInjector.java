/*
 * Declares one method for injecting dependencies into a ReportsDialogFragment.
 */
package com.dortevia.mobile;

public interface ReportsDialogFragment_GeneratedInjector {
  void injectReportsDialogFragment(ReportsDialogFragment reportsDialogFragment);
}

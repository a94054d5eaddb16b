/*
 * Lets the Hilt component inject the fields of a DashboardDialogFragment.
 */
package com.dortevia.mobile;

public interface DashboardDialogFragment_GeneratedInjector {
  void injectDashboardDialogFragment(DashboardDialogFragment dashboardDialogFragment);
}

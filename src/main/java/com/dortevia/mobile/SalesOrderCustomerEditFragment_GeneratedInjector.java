/*
 * Hilt entry point installed in the fragment component that exposes injection of the fragment's
 * members.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SalesOrderCustomerEditFragment_GeneratedInjector {
  void injectSalesOrderCustomerEditFragment(SalesOrderCustomerEditFragment salesOrderCustomerEditFragment);
}

/*
 * Installed in FragmentComponent, so that component can fill the four @Inject fields of
 * SalesOrderListFragment through the single method below.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point that injects SalesOrderListFragment.
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SalesOrderListFragment_GeneratedInjector {
  void injectSalesOrderListFragment(SalesOrderListFragment salesOrderListFragment);
}

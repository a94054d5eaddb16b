/*
 * Hilt entry point installed in the fragment component, through which SalesOrderItemsEditFragment
 * receives its @Inject fields via injectSalesOrderItemsEditFragment.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SalesOrderItemsEditFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SalesOrderItemsEditFragment_GeneratedInjector {
  void injectSalesOrderItemsEditFragment(SalesOrderItemsEditFragment salesOrderItemsEditFragment);
}

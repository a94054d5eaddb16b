/*
 * Declares the injection method for the fragment, installed in the fragment component so that
 * component can inject its fields.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SalesOrderViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SalesOrderViewFragment_GeneratedInjector {
  void injectSalesOrderViewFragment(SalesOrderViewFragment salesOrderViewFragment);
}

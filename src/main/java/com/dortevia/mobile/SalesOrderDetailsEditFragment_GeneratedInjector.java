/*
 * Hilt entry point installed in the fragment component, through which Dagger fills the @Inject
 * repository fields of SalesOrderDetailsEditFragment when it is attached.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SalesOrderDetailsEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SalesOrderDetailsEditFragment_GeneratedInjector {
  void injectSalesOrderDetailsEditFragment(SalesOrderDetailsEditFragment salesOrderDetailsEditFragment);
}

/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * three repositories into a WorkOrderAddItemFragment.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkOrderAddItemFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkOrderAddItemFragment_GeneratedInjector {
  void injectWorkOrderAddItemFragment(WorkOrderAddItemFragment workOrderAddItemFragment);
}

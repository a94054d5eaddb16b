/*
 * Hilt entry point, installed in the fragment component, that declares the method used to inject
 * PurchaseOrderItemDetailsFragment's @Inject fields after the fragment is created.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseOrderItemDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseOrderItemDetailsFragment_GeneratedInjector {
  void injectPurchaseOrderItemDetailsFragment(
      PurchaseOrderItemDetailsFragment purchaseOrderItemDetailsFragment);
}

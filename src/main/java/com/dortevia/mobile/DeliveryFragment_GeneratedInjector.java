/*
 * Declares the injection entry point, installed in the fragment component, through which a
 * DeliveryFragment instance receives its injected fields.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DeliveryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeliveryFragment_GeneratedInjector {
  void injectDeliveryFragment(DeliveryFragment deliveryFragment);
}

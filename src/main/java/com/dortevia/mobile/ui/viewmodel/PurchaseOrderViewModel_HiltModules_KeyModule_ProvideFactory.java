/*
 * Supplies the view model's key string to Dagger by delegating to KeyModule.provide, with
 * checkNotNullFromProvides rejecting a null result. One shared instance is created lazily by the
 * holder class when create() is first called.
 */
package com.dortevia.mobile.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PurchaseOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

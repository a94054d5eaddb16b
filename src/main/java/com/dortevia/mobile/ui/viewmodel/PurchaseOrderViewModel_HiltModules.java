/*
 * Registers PurchaseOrderViewModel for Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map keyed by the class name, and KeyModule adds that same name to a set of
 * keys. Both strings must match the class's real qualified name.
 */
package com.dortevia.mobile.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseOrderViewModel_HiltModules {
  private PurchaseOrderViewModel_HiltModules() {}

  @dagger.Module
  @SuppressWarnings({"unchecked", "rawtypes"})
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel")
    public abstract ViewModel binds(PurchaseOrderViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("unchecked")
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel";
    }
  }
}

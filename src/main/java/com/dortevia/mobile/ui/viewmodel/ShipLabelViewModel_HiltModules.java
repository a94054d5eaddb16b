/*
 * Registers ShipLabelViewModel twice under its fully qualified name: as a ViewModel map entry
 * through BindsModule, and as a string in a key set through KeyModule.
 */
package com.dortevia.mobile.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShipLabelViewModel_HiltModules {
  private ShipLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel")
    public abstract ViewModel binds(ShipLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dortevia.mobile.ui.viewmodel.ShipLabelViewModel";
    }
  }
}

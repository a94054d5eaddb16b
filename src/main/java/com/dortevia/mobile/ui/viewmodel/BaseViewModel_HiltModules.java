/*
 * Registers BaseViewModel with Hilt in two halves: BindsModule puts it into the ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a set of view
 * model keys.
 */
package com.dortevia.mobile.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide are the same class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.dortevia.mobile.ui.viewmodel.BaseViewModel")
    public abstract ViewModel binds(BaseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dortevia.mobile.ui.viewmodel.BaseViewModel";
    }
  }
}

/*
 * Contributes PartViewModel to Dagger's String-keyed map of ViewModel bindings under its fully
 * qualified class name, and KeyModule adds that same name to a set of Strings.
 */
package com.dortevia.mobile.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PartViewModel_HiltModules {
  private PartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortevia.mobile.ui.viewmodel.PartViewModel")
    public abstract ViewModel binds(PartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey value on binds.
      return "com.dortevia.mobile.ui.viewmodel.PartViewModel";
    }
  }
}

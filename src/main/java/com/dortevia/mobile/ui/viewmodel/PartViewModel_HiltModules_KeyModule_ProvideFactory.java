/*
 * Dagger Factory for KeyModule's name string; get and provide return it, and create hands back one
 * instance that the holder class makes lazily.
 */
package com.dortevia.mobile.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(PartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

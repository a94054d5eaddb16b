/*
 * Exposes KeyModule.provide as a Factory of String, shared through one lazily created instance, so
 * Dagger can obtain the class name key for MoveFragmentViewModel.
 */
package com.dortevia.mobile.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoveFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null instead of letting a null into the key set.
    return Preconditions.checkNotNullFromProvides(MoveFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoveFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide as a Factory of String, shared through one lazily created instance, so
 * Dagger can obtain the class name key for GroupTrackingSelectorViewModel.
 */
package com.dortevia.mobile.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupTrackingSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupTrackingSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null rather than letting a
    // null into the key set.
    return Preconditions.checkNotNullFromProvides(GroupTrackingSelectorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GroupTrackingSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupTrackingSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the ScrapFragmentViewModel key string to Dagger through one shared factory instance
 * that has no fields.
 */
package com.dortevia.mobile.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScrapFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScrapFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null; it returns a constant, so the
    // check always passes.
    return Preconditions.checkNotNullFromProvides(ScrapFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created by class initialization on the first create call.
   */
  private static final class InstanceHolder {
    private static final ScrapFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScrapFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Provides the FishbowlSettingsManager: get() pulls a Context from the stored provider and passes
 * it through provideSettingsManager to DataModule. The static create method wraps a provider in a
 * new factory. provideSettingsManager can also be called directly with a Context.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSettingsManagerFactory implements Factory<FishbowlSettingsManager> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideSettingsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FishbowlSettingsManager get() {
    return provideSettingsManager(contextProvider.get());
  }

  public static DataModule_ProvideSettingsManagerFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_ProvideSettingsManagerFactory(contextProvider);
  }

  public static FishbowlSettingsManager provideSettingsManager(Context context) {
    // Fails with a NullPointerException if DataModule returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSettingsManager(context));
  }
}

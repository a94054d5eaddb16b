/*
 * Supplies an Amplitude Configuration to the dependency graph: each get() asks the Context
 * provider for a Context and passes it to AppModule.provideAmplitudeConfiguration. The static
 * method does the same work for callers that already hold a Context.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.amplitude.android.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAmplitudeConfigurationFactory implements Factory<Configuration> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAmplitudeConfigurationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Configuration get() {
    return provideAmplitudeConfiguration(contextProvider.get());
  }

  public static AppModule_ProvideAmplitudeConfigurationFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAmplitudeConfigurationFactory(contextProvider);
  }

  public static Configuration provideAmplitudeConfiguration(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing configuration fails
    // here rather than later.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAmplitudeConfiguration(context));
  }
}

/*
 * Turns an Amplitude Configuration into an FbAmplitude: get() asks the configuration provider
 * first and then calls AppModule.provideFbAmplitude with the result. The factory itself keeps no
 * FbAmplitude, so any reuse comes from how the component scopes this binding.
 */
package com.dortevia.mobile.application;

import com.amplitude.android.Configuration;
import com.dortevia.mobile.FbAmplitude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFbAmplitudeFactory implements Factory<FbAmplitude> {
  private final Provider<Configuration> configurationProvider;

  public AppModule_ProvideFbAmplitudeFactory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public FbAmplitude get() {
    return provideFbAmplitude(configurationProvider.get());
  }

  public static AppModule_ProvideFbAmplitudeFactory create(
      Provider<Configuration> configurationProvider) {
    return new AppModule_ProvideFbAmplitudeFactory(configurationProvider);
  }

  public static FbAmplitude provideFbAmplitude(Configuration configuration) {
    // A null return from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFbAmplitude(configuration));
  }
}

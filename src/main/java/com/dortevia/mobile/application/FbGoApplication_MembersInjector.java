/*
 * Sets FbGoApplication's workerFactory and fbAmplitude fields, calling get() on each of two
 * providers every time injectMembers runs.
 */
package com.dortevia.mobile.application;

import androidx.hilt.work.HiltWorkerFactory;

import com.dortevia.mobile.FbAmplitude;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbGoApplication_MembersInjector implements MembersInjector<FbGoApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public FbGoApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  public static MembersInjector<FbGoApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new FbGoApplication_MembersInjector(workerFactoryProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(FbGoApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  /**
   * The static setters write the fields directly, so those fields cannot be private; no null check
   * is made.
   */
  public static void injectWorkerFactory(FbGoApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectFbAmplitude(FbGoApplication instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

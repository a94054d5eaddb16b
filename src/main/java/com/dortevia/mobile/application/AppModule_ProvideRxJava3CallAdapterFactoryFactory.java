package com.dortevia.mobile.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Returns the RxJava3CallAdapterFactory made by AppModule.provideRxJava3CallAdapterFactory. It
 * needs no inputs, so a single shared factory object answers every request.
 */
public final class AppModule_ProvideRxJava3CallAdapterFactoryFactory implements Factory<RxJava3CallAdapterFactory> {
  @Override
  public RxJava3CallAdapterFactory get() {
    return provideRxJava3CallAdapterFactory();
  }

  public static AppModule_ProvideRxJava3CallAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxJava3CallAdapterFactory provideRxJava3CallAdapterFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRxJava3CallAdapterFactory());
  }

  /**
   * Holder class delays creating the shared factory until create() first uses it; JVM class
   * initialisation keeps this thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideRxJava3CallAdapterFactoryFactory INSTANCE = new AppModule_ProvideRxJava3CallAdapterFactoryFactory(
        );
  }
}

/*
 * Exposes the Gson returned by AppModule.provideRestGson. It takes no inputs, so one shared
 * factory object serves every request.
 */
package com.dortevia.mobile.application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRestGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideRestGson();
  }

  public static AppModule_ProvideRestGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideRestGson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRestGson());
  }

  /**
   * This holder is initialised on the first create() call, which gives a lazily built, thread-safe
   * single factory.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideRestGsonFactory INSTANCE = new AppModule_ProvideRestGsonFactory(
        );
  }
}

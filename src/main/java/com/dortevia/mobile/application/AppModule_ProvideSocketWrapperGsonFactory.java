/*
 * Returns the Gson made by AppModule.provideSocketWrapperGson. The factory holds no state, so one
 * shared object built on demand serves all callers.
 */
package com.dortevia.mobile.application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSocketWrapperGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideSocketWrapperGson();
  }

  public static AppModule_ProvideSocketWrapperGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideSocketWrapperGson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketWrapperGson());
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, which gives thread-safe
   * lazy creation.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideSocketWrapperGsonFactory INSTANCE = new AppModule_ProvideSocketWrapperGsonFactory(
        );
  }
}

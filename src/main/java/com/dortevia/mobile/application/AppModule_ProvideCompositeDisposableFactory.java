/*
 * Hands out CompositeDisposable objects from AppModule.provideCompositeDisposable; the factory has
 * no inputs and no state, so one shared factory object serves every caller.
 */
package com.dortevia.mobile.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class AppModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable();
  }

  public static AppModule_ProvideCompositeDisposableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompositeDisposable provideCompositeDisposable() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCompositeDisposable());
  }

  /**
   * The JVM builds this holder's INSTANCE only when create() first reads it, which gives lazy,
   * thread-safe creation without locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCompositeDisposableFactory INSTANCE = new AppModule_ProvideCompositeDisposableFactory(
        );
  }
}

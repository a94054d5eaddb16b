/*
 * Dagger Factory that supplies QbClassRepository instances from three providers. get() asks each
 * provider for a value on every call and hands the values to newInstance, which calls the injected
 * constructor in the same argument order. create is the static way to build the factory itself.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class QbClassRepository_Factory implements Factory<QbClassRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public QbClassRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public QbClassRepository get() {
    // The providers are read only here, on each get(), not when the factory is made.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static QbClassRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new QbClassRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  /**
   * Builds the repository directly from the given values, without going through the providers.
   */
  public static QbClassRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new QbClassRepository(context, compositeDisposable, fishbowlConnection);
  }
}

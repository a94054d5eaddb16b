/*
 * Dagger factory for PickRepository. It keeps providers for the context, disposable container and
 * server connection, and each get() resolves them and passes the values to the constructor through
 * newInstance.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PickRepository_Factory implements Factory<PickRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PickRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    // The providers are stored only; none is resolved until get() is called.
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public PickRepository get() {
    // Each call creates a separate repository from the providers' current values.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static PickRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    // Static creator returning a factory bound to the given providers.
    return new PickRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static PickRepository newInstance(Context application,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    // Builds the repository from concrete values, skipping the providers.
    return new PickRepository(application, compositeDisposable, fishbowlConnection);
  }
}

/*
 * Dagger factory that builds ShipRepository from four providers and reads a fresh value from each
 * provider on every get() call; create and newInstance are the static entry points a component
 * calls.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShipRepository_Factory implements Factory<ShipRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  public ShipRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
  }

  @Override
  public ShipRepository get() {
    // Every call constructs a new repository; whether callers share one instance is decided by the
    // component's scoping, not by this factory.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get(), uomRepositoryProvider.get());
  }

  public static ShipRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    return new ShipRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider, uomRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold all four dependencies.
   */
  public static ShipRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection,
      UomRepository uomRepository) {
    return new ShipRepository(context, compositeDisposable, fishbowlConnection, uomRepository);
  }
}

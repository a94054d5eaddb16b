/*
 * Builds UomRepository instances for Dagger from three providers: the context, the shared
 * CompositeDisposable and the Fishbowl connection. Each call to get() pulls one fresh value from
 * every provider and passes them to newInstance. Any reuse or scoping of the repository is
 * therefore decided by the providers and the repository's own annotations, not by this factory.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UomRepository_Factory implements Factory<UomRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public UomRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  /**
   * Providers are read in constructor-argument order: context, disposable, then connection.
   */
  @Override
  public UomRepository get() {
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static UomRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new UomRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static UomRepository newInstance(Context context, CompositeDisposable compositeDisposable,
      FishbowlConnection fishbowlConnection) {
    return new UomRepository(context, compositeDisposable, fishbowlConnection);
  }
}

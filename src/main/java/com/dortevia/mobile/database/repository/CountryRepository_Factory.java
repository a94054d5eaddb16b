/*
 * Builds CountryRepository instances for the Dagger graph from four providers: a Context, a
 * CompositeDisposable, a FishbowlConnection and a StateRepository. The static create method wraps
 * the providers in a factory. get resolves all four providers when it is called and passes the
 * values to newInstance. newInstance calls the repository constructor directly, so code that
 * already holds plain values can skip the providers.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<StateRepository> stateRepositoryProvider;

  public CountryRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public CountryRepository get() {
    // The providers are read in constructor argument order on every call, so each get builds a new
    // CountryRepository. Any sharing of one instance has to come from the providers passed in, not
    // from this method.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get(), stateRepositoryProvider.get());
  }

  public static CountryRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    // The providers are only stored here, not called, so nothing is resolved until get runs.
    return new CountryRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider, stateRepositoryProvider);
  }

  public static CountryRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection,
      StateRepository stateRepository) {
    return new CountryRepository(context, compositeDisposable, fishbowlConnection, stateRepository);
  }
}

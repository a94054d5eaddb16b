/*
 * Dagger factory for SystemPropertiesRepository. It holds one Provider per constructor argument,
 * and on each get() it asks every provider for a value and passes the values to the constructor in
 * parameter order.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SystemPropertiesRepository_Factory implements Factory<SystemPropertiesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<StateRepository> stateRepositoryProvider;

  private final Provider<CarrierRepository> carrierRepositoryProvider;

  public SystemPropertiesRepository_Factory(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.carrierRepositoryProvider = carrierRepositoryProvider;
  }

  /**
   * Builds a new repository on every call; this factory keeps no reference to earlier instances.
   */
  @Override
  public SystemPropertiesRepository get() {
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get(), countryRepositoryProvider.get(), stateRepositoryProvider.get(), carrierRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static SystemPropertiesRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider) {
    return new SystemPropertiesRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider, countryRepositoryProvider, stateRepositoryProvider, carrierRepositoryProvider);
  }

  /**
   * Builds an instance from values that are already resolved, bypassing the providers; get()
   * delegates here.
   */
  public static SystemPropertiesRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection,
      CountryRepository countryRepository, StateRepository stateRepository,
      CarrierRepository carrierRepository) {
    return new SystemPropertiesRepository(context, compositeDisposable, fishbowlConnection, countryRepository, stateRepository, carrierRepository);
  }
}

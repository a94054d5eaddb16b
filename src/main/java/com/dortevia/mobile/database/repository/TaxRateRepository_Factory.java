/*
 * Creates TaxRateRepository objects from three stored providers, resolving a Context, a
 * CompositeDisposable and a FishbowlConnection each time get() is called and handing them to the
 * repository constructor through newInstance(). Each get() builds a new repository, so any reuse
 * has to come from whatever wraps this factory.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxRateRepository_Factory implements Factory<TaxRateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public TaxRateRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public TaxRateRepository get() {
    // Providers are called left to right, matching the constructor's order of Context,
    // CompositeDisposable, FishbowlConnection.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static TaxRateRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new TaxRateRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  // Direct construction path that skips the providers, for callers that already hold the three
  // objects.
  public static TaxRateRepository newInstance(Context application,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new TaxRateRepository(application, compositeDisposable, fishbowlConnection);
  }
}

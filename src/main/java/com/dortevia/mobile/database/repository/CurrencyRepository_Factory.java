/*
 * Supplies CurrencyRepository instances to the Dagger graph from providers of a Context, a
 * CompositeDisposable and a FishbowlConnection. create stores the providers, and get resolves them
 * in constructor order and passes the results to newInstance. newInstance invokes the constructor
 * directly for callers that already have the values.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CurrencyRepository_Factory implements Factory<CurrencyRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public CurrencyRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public CurrencyRepository get() {
    // A new CurrencyRepository is built on each call. The currency map is static, so every
    // instance built here reads and fills the same cache.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static CurrencyRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new CurrencyRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static CurrencyRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new CurrencyRepository(context, compositeDisposable, fishbowlConnection);
  }
}

/*
 * Builds SalesOrderRepository instances for Dagger from three providers, one per constructor
 * argument. get() pulls a value from each provider and passes them to newInstance, which calls the
 * constructor; create wraps the providers in a new factory.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SalesOrderRepository_Factory implements Factory<SalesOrderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public SalesOrderRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public SalesOrderRepository get() {
    // Nothing is cached here: each get() asks every provider again and constructs a new
    // repository, so repeated calls yield separate instances.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static SalesOrderRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new SalesOrderRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  /**
   * Arguments follow the repository constructor's order: context, disposable container,
   * connection.
   */
  public static SalesOrderRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new SalesOrderRepository(context, compositeDisposable, fishbowlConnection);
  }
}

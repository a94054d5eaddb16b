/*
 * Builds ShippoRepository instances from three providers. Each get() resolves every provider again
 * and constructs a new repository from the values they return.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShippoRepository_Factory implements Factory<ShippoRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ShippoApiInterface> shippoAPIProvider;

  public ShippoRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ShippoApiInterface> shippoAPIProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.shippoAPIProvider = shippoAPIProvider;
  }

  @Override
  public ShippoRepository get() {
    // Providers are read in constructor order: the context, the composite disposable, then the
    // Shippo API interface.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), shippoAPIProvider.get());
  }

  /**
   * Wraps the three providers in a new factory. Nothing is resolved until get() is called.
   */
  public static ShippoRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ShippoApiInterface> shippoAPIProvider) {
    return new ShippoRepository_Factory(contextProvider, compositeDisposableProvider, shippoAPIProvider);
  }

  /**
   * Skips the providers and passes already resolved values straight to the repository constructor.
   */
  public static ShippoRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, ShippoApiInterface shippoApiInterface) {
    return new ShippoRepository(context, compositeDisposable, shippoApiInterface);
  }
}

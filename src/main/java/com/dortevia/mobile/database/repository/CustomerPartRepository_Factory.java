/*
 * Creates CustomerPartRepository objects for Dagger through the repository's constructor rather
 * than a module method. get() fetches a Context, a CompositeDisposable and a FishbowlConnection
 * from three providers in that order and passes them to newInstance. The create method wraps the
 * providers into a factory, and newInstance lets callers build the repository from values they
 * already hold.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomerPartRepository_Factory implements Factory<CustomerPartRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public CustomerPartRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public CustomerPartRepository get() {
    // No null check is applied here, unlike the module-provided bindings, and a new repository
    // object is built on every get() call.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static CustomerPartRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new CustomerPartRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  /**
   * Argument order mirrors the repository constructor, so a change to that constructor must be
   * matched here and in get().
   */
  public static CustomerPartRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new CustomerPartRepository(context, compositeDisposable, fishbowlConnection);
  }
}

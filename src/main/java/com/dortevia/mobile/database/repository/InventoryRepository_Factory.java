/*
 * Builds InventoryRepository objects for Dagger's Factory interface from three providers, one each
 * for a Context, a CompositeDisposable and a FishbowlConnection. The factory keeps no instance of
 * its own, so every get call reads each provider again and constructs a new repository.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InventoryRepository_Factory implements Factory<InventoryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public InventoryRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  /**
   * The providers are read in constructor-argument order, context first, and their values go
   * straight to newInstance.
   */
  @Override
  public InventoryRepository get() {
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static InventoryRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new InventoryRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all three dependencies.
   */
  public static InventoryRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new InventoryRepository(context, compositeDisposable, fishbowlConnection);
  }
}

/*
 * Supplies TransferOrderRepository instances by pulling a Context, a CompositeDisposable and a
 * FishbowlConnection from stored providers on every get() and passing them, in that order, to
 * newInstance(). The constructor and create() only store the providers, so nothing is resolved
 * until get() runs.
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
public final class TransferOrderRepository_Factory implements Factory<TransferOrderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public TransferOrderRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public TransferOrderRepository get() {
    // Each call builds a new repository; sharing a single one would need a scoped wrapper around
    // this factory.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  // Static twin of the constructor with no validation, so a null provider only shows up when get()
  // calls it.
  public static TransferOrderRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new TransferOrderRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  // Bypasses the providers for callers that already hold the three dependencies; it adds nothing
  // beyond the constructor call.
  public static TransferOrderRepository newInstance(Context application,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new TransferOrderRepository(application, compositeDisposable, fishbowlConnection);
  }
}

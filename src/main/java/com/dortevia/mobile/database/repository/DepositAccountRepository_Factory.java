/*
 * Provides DepositAccountRepository instances to the Dagger graph from providers of the
 * application Context, a CompositeDisposable and a FishbowlConnection. create stores the
 * providers, and get reads each one on every call and forwards the values to newInstance.
 * newInstance calls the constructor directly.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DepositAccountRepository_Factory implements Factory<DepositAccountRepository> {
  private final Provider<Context> applicationProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public DepositAccountRepository_Factory(Provider<Context> applicationProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.applicationProvider = applicationProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public DepositAccountRepository get() {
    // Each call constructs a new repository, and each construction looks up the GoDatabase from
    // the Context supplied here.
    return newInstance(applicationProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static DepositAccountRepository_Factory create(Provider<Context> applicationProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new DepositAccountRepository_Factory(applicationProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static DepositAccountRepository newInstance(Context application,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new DepositAccountRepository(application, compositeDisposable, fishbowlConnection);
  }
}

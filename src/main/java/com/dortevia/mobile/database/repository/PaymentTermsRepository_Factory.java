/*
 * Dagger factory for PaymentTermsRepository. It holds providers for the context, disposable
 * container and server connection, and get() resolves all three and hands them to the constructor
 * through newInstance.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentTermsRepository_Factory implements Factory<PaymentTermsRepository> {
  private final Provider<Context> applicationProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PaymentTermsRepository_Factory(Provider<Context> applicationProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    // The providers are only stored here; no value is requested until get() is called.
    this.applicationProvider = applicationProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public PaymentTermsRepository get() {
    // A new repository is built on each call, using whatever each provider returns at that moment.
    return newInstance(applicationProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static PaymentTermsRepository_Factory create(
      Provider<Context> applicationProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    // Static creator that wraps the given providers in a new factory instance.
    return new PaymentTermsRepository_Factory(applicationProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static PaymentTermsRepository newInstance(Context application,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    // Constructs the repository from ready values without going through any provider.
    return new PaymentTermsRepository(application, compositeDisposable, fishbowlConnection);
  }
}

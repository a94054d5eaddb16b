/*
 * Builds WalletRepository instances for Dagger from four providers: the context, the shared
 * CompositeDisposable, the Fishbowl connection and the CustomerRepository used for name lookups.
 * Every call to get() pulls one value from each provider and passes them to newInstance. Reuse of
 * the repository comes from the providers and the @Singleton scope on WalletRepository.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  /**
   * Supplies the repository that findAll uses to turn a customer name into an id.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public WalletRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  /**
   * Providers are read in constructor order: context, disposable, connection, then customer
   * repository.
   */
  @Override
  public WalletRepository get() {
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get(), customerRepositoryProvider.get());
  }

  public static WalletRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new WalletRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider, customerRepositoryProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all four dependencies.
   */
  public static WalletRepository newInstance(Context context, CompositeDisposable compositeDisposable,
      FishbowlConnection fishbowlConnection, CustomerRepository customerRepository) {
    return new WalletRepository(context, compositeDisposable, fishbowlConnection, customerRepository);
  }
}

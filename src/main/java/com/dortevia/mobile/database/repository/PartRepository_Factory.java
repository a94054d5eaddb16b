/*
 * Builds PartRepository instances for Dagger from five providers. get() draws one value from each
 * provider at call time and passes them to newInstance, which only forwards them to the
 * PartRepository constructor, while create() wraps the providers into a factory. UomRepository
 * comes in through its own provider like the other four, so it must be bindable in the same graph
 * for this factory to be used.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.retrofit.apiInterface.PartApiInterface;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartRepository_Factory implements Factory<PartRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PartApiInterface> partApiInterfaceProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  public PartRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PartApiInterface> partApiInterfaceProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.partApiInterfaceProvider = partApiInterfaceProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
  }

  @Override
  public PartRepository get() {
    // Arguments are read in constructor order (context, disposable container, API interface,
    // connection, UomRepository). No result is cached, so every get() call yields a new
    // PartRepository.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), partApiInterfaceProvider.get(), fishbowlConnectionProvider.get(), uomRepositoryProvider.get());
  }

  public static PartRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PartApiInterface> partApiInterfaceProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    return new PartRepository_Factory(contextProvider, compositeDisposableProvider, partApiInterfaceProvider, fishbowlConnectionProvider, uomRepositoryProvider);
  }

  // Kept separate from get() so that callers holding ready values can build the repository without
  // wrapping them in providers.
  public static PartRepository newInstance(Context context, CompositeDisposable compositeDisposable,
      PartApiInterface partApiInterface, FishbowlConnection fishbowlConnection,
      UomRepository uomRepository) {
    return new PartRepository(context, compositeDisposable, partApiInterface, fishbowlConnection, uomRepository);
  }
}

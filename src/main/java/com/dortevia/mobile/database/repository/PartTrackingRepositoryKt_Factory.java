/*
 * Dagger factory for PartTrackingRepositoryKt, taking the same three dependencies as
 * PartTrackingRepository_Factory: a Context, a CompositeDisposable and a FishbowlConnection. get()
 * resolves each provider when it is called and passes the results through newInstance to the
 * constructor, while create() is the static builder for the factory itself.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartTrackingRepositoryKt_Factory implements Factory<PartTrackingRepositoryKt> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PartTrackingRepositoryKt_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public PartTrackingRepositoryKt get() {
    // Each call constructs a fresh PartTrackingRepositoryKt. The providers decide whether the
    // context, disposable container and connection it receives are shared.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static PartTrackingRepositoryKt_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PartTrackingRepositoryKt_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  // Usable directly when the three dependencies are already in hand, with no providers involved.
  public static PartTrackingRepositoryKt newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new PartTrackingRepositoryKt(context, compositeDisposable, fishbowlConnection);
  }
}

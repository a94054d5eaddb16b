/*
 * Creates PartRepositoryKt objects for Dagger by calling the repository's constructor with a
 * Context, a CompositeDisposable and a FishbowlConnection. get() resolves those three providers in
 * that order and delegates to newInstance, while create only wraps the providers into a factory.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PartRepositoryKt_Factory implements Factory<PartRepositoryKt> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PartRepositoryKt_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public PartRepositoryKt get() {
    // A fresh PartRepositoryKt comes back from each get() call; any sharing of the disposable or
    // connection depends on the scoping of their providers.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static PartRepositoryKt_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PartRepositoryKt_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  /**
   * Parameter order follows the PartRepositoryKt constructor; reordering either side without the
   * other would pass arguments into the wrong slots.
   */
  public static PartRepositoryKt newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new PartRepositoryKt(context, compositeDisposable, fishbowlConnection);
  }
}

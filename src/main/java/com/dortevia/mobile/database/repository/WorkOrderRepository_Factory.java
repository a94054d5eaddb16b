/*
 * Dagger factory for WorkOrderRepository. It keeps one Provider per constructor argument, and each
 * get() pulls a value from all three and builds the repository through newInstance. The static
 * create and newInstance are the entry points generated components call. The @Singleton scope is
 * applied by the component that wraps this factory, so get() on its own builds a new repository on
 * every call.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkOrderRepository_Factory implements Factory<WorkOrderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public WorkOrderRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public WorkOrderRepository get() {
    // Providers are read at call time, in constructor-argument order.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static WorkOrderRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new WorkOrderRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static WorkOrderRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new WorkOrderRepository(context, compositeDisposable, fishbowlConnection);
  }
}

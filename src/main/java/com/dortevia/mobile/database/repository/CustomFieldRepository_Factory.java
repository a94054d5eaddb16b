/*
 * Provides CustomFieldRepository instances to the Dagger graph from Context, CompositeDisposable
 * and FishbowlConnection providers. create keeps the providers, and get reads each one when called
 * and forwards the values to newInstance. newInstance calls the constructor directly, so code with
 * ready values can bypass the providers.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomFieldRepository_Factory implements Factory<CustomFieldRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public CustomFieldRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public CustomFieldRepository get() {
    // Builds a new repository on every call. The cached custom fields live in CustomFieldImpl's
    // static map, so they are shared across all instances anyway.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static CustomFieldRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new CustomFieldRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static CustomFieldRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
    return new CustomFieldRepository(context, compositeDisposable, fishbowlConnection);
  }
}

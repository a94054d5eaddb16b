/*
 * Supplies MemoRepository instances to Dagger from three injected providers. get() asks each
 * provider for its current value, in the order context, disposable container, connection, and
 * hands them to newInstance, which only calls the constructor. create() is the static way to build
 * the factory, and newInstance can be used on its own when the three values are already at hand.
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
public final class MemoRepository_Factory implements Factory<MemoRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public MemoRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public MemoRepository get() {
    // Nothing is stored between calls, so each get() constructs a new MemoRepository from whatever
    // the providers return at that moment.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), fishbowlConnectionProvider.get());
  }

  public static MemoRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new MemoRepository_Factory(contextProvider, compositeDisposableProvider, fishbowlConnectionProvider);
  }

  public static MemoRepository newInstance(Context context, CompositeDisposable compositeDisposable,
      FishbowlConnection fishbowlConnection) {
    return new MemoRepository(context, compositeDisposable, fishbowlConnection);
  }
}

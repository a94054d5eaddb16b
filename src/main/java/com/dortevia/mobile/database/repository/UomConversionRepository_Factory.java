/*
 * Builds UomConversionRepository objects from two stored providers, asking for a Context and a
 * CompositeDisposable on each get() and passing them to the repository constructor through
 * newInstance(). Unlike the other repository factories here it needs no FishbowlConnection, since
 * that repository only touches the local database.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UomConversionRepository_Factory implements Factory<UomConversionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UomConversionRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UomConversionRepository get() {
    // Argument order must stay Context then CompositeDisposable to match the constructor.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get());
  }

  public static UomConversionRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UomConversionRepository_Factory(contextProvider, compositeDisposableProvider);
  }

  public static UomConversionRepository newInstance(Context application,
      CompositeDisposable compositeDisposable) {
    return new UomConversionRepository(application, compositeDisposable);
  }
}

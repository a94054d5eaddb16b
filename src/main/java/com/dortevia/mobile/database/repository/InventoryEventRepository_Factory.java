/*
 * Supplies InventoryEventRepository instances to the Dagger graph from providers of a Context, a
 * CompositeDisposable and an InventoryEventAPI. Unlike the other repository factories here, it
 * takes an API interface in place of a FishbowlConnection. create stores the providers, and get
 * resolves them on each call and passes them to newInstance, which invokes the constructor
 * directly.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.retrofit.apiInterface.InventoryEventAPI;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InventoryEventRepository_Factory implements Factory<InventoryEventRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<InventoryEventAPI> inventoryEventAPIProvider;

  public InventoryEventRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<InventoryEventAPI> inventoryEventAPIProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.inventoryEventAPIProvider = inventoryEventAPIProvider;
  }

  @Override
  public InventoryEventRepository get() {
    // Each call builds a new InventoryEventRepository from the current values of the three
    // providers.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), inventoryEventAPIProvider.get());
  }

  public static InventoryEventRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<InventoryEventAPI> inventoryEventAPIProvider) {
    return new InventoryEventRepository_Factory(contextProvider, compositeDisposableProvider, inventoryEventAPIProvider);
  }

  public static InventoryEventRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, InventoryEventAPI inventoryEventAPI) {
    return new InventoryEventRepository(context, compositeDisposable, inventoryEventAPI);
  }
}

/*
 * Produces PurchaseOrderRepository instances from four providers: a Context, a
 * CompositeDisposable, a PurchaseOrderApiInterface and the server connection. The constructor and
 * the static create only record the providers and resolve nothing until get() is called.
 * newInstance is the one place that calls the repository constructor, and it passes the arguments
 * in the order that constructor expects.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.retrofit.apiInterface.PurchaseOrderApiInterface;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PurchaseOrderRepository_Factory implements Factory<PurchaseOrderRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PurchaseOrderApiInterface> purchaseOrderApiInterfaceProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PurchaseOrderRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PurchaseOrderApiInterface> purchaseOrderApiInterfaceProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.purchaseOrderApiInterfaceProvider = purchaseOrderApiInterfaceProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public PurchaseOrderRepository get() {
    // Every call pulls a new value from each of the four providers and builds a new repository.
    // This factory keeps no shared instance despite the @Singleton annotation on the repository
    // class, so keeping one is left to the caller.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), purchaseOrderApiInterfaceProvider.get(), fishbowlConnectionProvider.get());
  }

  public static PurchaseOrderRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PurchaseOrderApiInterface> purchaseOrderApiInterfaceProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PurchaseOrderRepository_Factory(contextProvider, compositeDisposableProvider, purchaseOrderApiInterfaceProvider, fishbowlConnectionProvider);
  }

  public static PurchaseOrderRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, PurchaseOrderApiInterface purchaseOrderApiInterface,
      FishbowlConnection fishbowlConnection) {
    // The repository creates its own SerializedObjectRepository internally, so that object is not
    // among these arguments.
    return new PurchaseOrderRepository(context, compositeDisposable, purchaseOrderApiInterface, fishbowlConnection);
  }
}

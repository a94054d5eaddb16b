/*
 * Delivers PurchaseOrderApiInterface: get() pulls a Retrofit from its provider and passes it to
 * AppModule.provideFishbowlPurchaseOrderAPI, while create() only wraps the provider without
 * resolving it. The Retrofit is therefore first requested when get() runs, not when the factory is
 * built.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.PurchaseOrderApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideFishbowlPurchaseOrderAPIFactory implements Factory<PurchaseOrderApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFishbowlPurchaseOrderAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseOrderApiInterface get() {
    return provideFishbowlPurchaseOrderAPI(retrofitProvider.get());
  }

  public static AppModule_ProvideFishbowlPurchaseOrderAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFishbowlPurchaseOrderAPIFactory(retrofitProvider);
  }

  public static PurchaseOrderApiInterface provideFishbowlPurchaseOrderAPI(Retrofit retrofit) {
    // A null result from the module raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFishbowlPurchaseOrderAPI(retrofit));
  }
}

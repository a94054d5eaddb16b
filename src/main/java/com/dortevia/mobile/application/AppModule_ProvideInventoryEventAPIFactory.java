/*
 * Provides InventoryEventAPI by asking the Retrofit provider on each get() and passing the
 * instance to AppModule.provideInventoryEventAPI. The static provideInventoryEventAPI lets code
 * that already holds a Retrofit bypass the provider.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.InventoryEventAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideInventoryEventAPIFactory implements Factory<InventoryEventAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideInventoryEventAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InventoryEventAPI get() {
    return provideInventoryEventAPI(retrofitProvider.get());
  }

  public static AppModule_ProvideInventoryEventAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideInventoryEventAPIFactory(retrofitProvider);
  }

  public static InventoryEventAPI provideInventoryEventAPI(Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return from the module fail immediately.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInventoryEventAPI(retrofit));
  }
}

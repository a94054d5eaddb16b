/*
 * Creates the FishbowlAPI service interface from a Retrofit instance: each get() asks the Retrofit
 * provider and passes the result to AppModule.provideFishbowlAPI. The static method lets callers
 * that already hold a Retrofit skip the provider.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.network.FishbowlAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideFishbowlAPIFactory implements Factory<FishbowlAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFishbowlAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FishbowlAPI get() {
    return provideFishbowlAPI(retrofitProvider.get());
  }

  public static AppModule_ProvideFishbowlAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFishbowlAPIFactory(retrofitProvider);
  }

  public static FishbowlAPI provideFishbowlAPI(Retrofit retrofit) {
    // Throws when the module method returns null, so injection never sees a null FishbowlAPI.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFishbowlAPI(retrofit));
  }
}

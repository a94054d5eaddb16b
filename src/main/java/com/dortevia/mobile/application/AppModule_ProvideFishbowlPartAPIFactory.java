/*
 * Produces the PartApiInterface binding by taking a Retrofit from its provider on each get() and
 * passing it to AppModule.provideFishbowlPartAPI. The factory keeps no result between calls, so
 * any reuse comes from how the component scopes this binding.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.PartApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideFishbowlPartAPIFactory implements Factory<PartApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFishbowlPartAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartApiInterface get() {
    return provideFishbowlPartAPI(retrofitProvider.get());
  }

  public static AppModule_ProvideFishbowlPartAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFishbowlPartAPIFactory(retrofitProvider);
  }

  public static PartApiInterface provideFishbowlPartAPI(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null from the module with an exception at provision time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFishbowlPartAPI(retrofit));
  }
}

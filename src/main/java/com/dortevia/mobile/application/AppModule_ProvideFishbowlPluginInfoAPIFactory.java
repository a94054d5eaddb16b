/*
 * Supplies PluginInfoApiInterface by fetching a Retrofit from its provider on each get() and
 * passing it to AppModule.provideFishbowlPluginInfoAPI. Which Retrofit arrives, and with which
 * base URL, depends entirely on the binding behind retrofitProvider.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.PluginInfoApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideFishbowlPluginInfoAPIFactory implements Factory<PluginInfoApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFishbowlPluginInfoAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PluginInfoApiInterface get() {
    return provideFishbowlPluginInfoAPI(retrofitProvider.get());
  }

  public static AppModule_ProvideFishbowlPluginInfoAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFishbowlPluginInfoAPIFactory(retrofitProvider);
  }

  public static PluginInfoApiInterface provideFishbowlPluginInfoAPI(Retrofit retrofit) {
    // If the module yields null, this call throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFishbowlPluginInfoAPI(retrofit));
  }
}

/*
 * Builds the OkHttpClient for the provideFishbowlHttpClient binding by handing
 * NetworkModule.INSTANCE a client builder and an interceptor array, each from its own provider.
 * Both providers are resolved again on every get(), so whether the builder or the array is shared
 * depends on how those providers are bound.
 */
package com.dortevia.mobile.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFishbowlHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Interceptor[]> interceptorsProvider;

  public NetworkModule_ProvideFishbowlHttpClientFactory(
      Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor[]> interceptorsProvider) {
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the builder provider is asked before the
    // interceptor provider.
    return provideFishbowlHttpClient(builderProvider.get(), interceptorsProvider.get());
  }

  public static NetworkModule_ProvideFishbowlHttpClientFactory create(
      Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor[]> interceptorsProvider) {
    return new NetworkModule_ProvideFishbowlHttpClientFactory(builderProvider, interceptorsProvider);
  }

  public static OkHttpClient provideFishbowlHttpClient(OkHttpClient.Builder builder,
      Interceptor[] interceptors) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFishbowlHttpClient(builder, interceptors));
  }
}

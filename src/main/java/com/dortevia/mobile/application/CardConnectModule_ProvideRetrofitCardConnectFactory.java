/*
 * Builds the CardConnect Retrofit instance by resolving a base URL string and an
 * OkHttpClient.Builder from two providers and handing both to CardConnectModule. The static create
 * method wraps two providers in a new factory. The static provideRetrofitCardConnect method gives
 * the same result when the caller already holds the two values.
 */
package com.dortevia.mobile.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CardConnectModule_ProvideRetrofitCardConnectFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public CardConnectModule_ProvideRetrofitCardConnectFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every get(), base URL first and builder second, so nothing is
    // cached here and each call asks the module again.
    return provideRetrofitCardConnect(baseUrlProvider.get(), builderProvider.get());
  }

  public static CardConnectModule_ProvideRetrofitCardConnectFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new CardConnectModule_ProvideRetrofitCardConnectFactory(baseUrlProvider, builderProvider);
  }

  public static Retrofit provideRetrofitCardConnect(String baseUrl, OkHttpClient.Builder builder) {
    // A null Retrofit from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CardConnectModule.INSTANCE.provideRetrofitCardConnect(baseUrl, builder));
  }
}

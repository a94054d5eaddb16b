/*
 * Produces LegacyApiInterface from four separate inputs: an OkHttpClient, a call adapter factory,
 * a Gson and an HttpUrl base address. It does not receive a shared Retrofit.Builder or Retrofit,
 * so AppModule.provideSocketWrapperAPI gets each part directly. Every get() resolves all four
 * providers.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class AppModule_ProvideSocketWrapperAPIFactory implements Factory<LegacyApiInterface> {
  /**
   * HTTP client handed to the module.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider;

  /**
   * Gson handed to the module; which Gson binding fills this depends on the component's wiring.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Base address for the service; it comes from whatever supplies HttpUrl in the graph.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  public AppModule_ProvideSocketWrapperAPIFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<Gson> gsonProvider, Provider<HttpUrl> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LegacyApiInterface get() {
    // Arguments are evaluated left to right, so a provider that throws stops the ones after it
    // from being called.
    return provideSocketWrapperAPI(okHttpClientProvider.get(), rxJava3CallAdapterFactoryProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static AppModule_ProvideSocketWrapperAPIFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<Gson> gsonProvider, Provider<HttpUrl> baseUrlProvider) {
    return new AppModule_ProvideSocketWrapperAPIFactory(okHttpClientProvider, rxJava3CallAdapterFactoryProvider, gsonProvider, baseUrlProvider);
  }

  public static LegacyApiInterface provideSocketWrapperAPI(OkHttpClient okHttpClient,
      RxJava3CallAdapterFactory rxJava3CallAdapterFactory, Gson gson, HttpUrl baseUrl) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketWrapperAPI(okHttpClient, rxJava3CallAdapterFactory, gson, baseUrl));
  }
}

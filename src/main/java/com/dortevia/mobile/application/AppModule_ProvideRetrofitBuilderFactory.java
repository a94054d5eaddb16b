/*
 * Assembles a Retrofit.Builder from three inputs: an OkHttpClient, an RxJava3 call adapter factory
 * and a Gson. Each get() resolves all three providers and passes them to
 * AppModule.provideRetrofitBuilder. The builder it returns still needs a base URL before it can
 * build a Retrofit.
 */
package com.dortevia.mobile.application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  /**
   * Source of the HTTP client that the module attaches to the builder.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Source of the call adapter factory that lets service methods return RxJava3 types.
   */
  private final Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider;

  /**
   * Source of the Gson that the module uses for JSON conversion on this builder.
   */
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitBuilderFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Java evaluates arguments left to right, so the client is resolved first, then the call
    // adapter factory, then Gson; a failure in an earlier provider stops the later ones from
    // running.
    return provideRetrofitBuilder(okHttpClientProvider.get(), rxJava3CallAdapterFactoryProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitBuilderFactory(okHttpClientProvider, rxJava3CallAdapterFactoryProvider, gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient,
      RxJava3CallAdapterFactory rxJava3CallAdapterFactory, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitBuilder(okHttpClient, rxJava3CallAdapterFactory, gson));
  }
}

/*
 * Combines a Retrofit.Builder with an HttpUrl base address into a finished Retrofit through
 * AppModule.provideRetrofitGeneric. Each get() resolves the builder first and then the URL, and
 * the result feeds the API-interface factories that take a Retrofit provider.
 */
package com.dortevia.mobile.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitGenericFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Base address passed to the builder; its value comes from whichever binding supplies HttpUrl.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  public AppModule_ProvideRetrofitGenericFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitGeneric(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  public static AppModule_ProvideRetrofitGenericFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    return new AppModule_ProvideRetrofitGenericFactory(retrofitBuilderProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofitGeneric(Retrofit.Builder retrofitBuilder, HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitGeneric(retrofitBuilder, baseUrl));
  }
}

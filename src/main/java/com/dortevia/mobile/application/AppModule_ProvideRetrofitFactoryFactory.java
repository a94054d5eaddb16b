/*
 * Supplies RetrofitFactory instances to Dagger. get takes a Retrofit.Builder from the injected
 * provider and passes it to the static provideRetrofitFactory. That method delegates to
 * AppModule.INSTANCE and rejects a null result through Preconditions, while create and the
 * constructor only store the builder provider.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.network.RetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactoryFactory implements Factory<RetrofitFactory> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AppModule_ProvideRetrofitFactoryFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RetrofitFactory get() {
    // A builder is requested from the provider on every get call; whether the same one comes back
    // depends on that provider's binding.
    return provideRetrofitFactory(retrofitBuilderProvider.get());
  }

  public static AppModule_ProvideRetrofitFactoryFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AppModule_ProvideRetrofitFactoryFactory(retrofitBuilderProvider);
  }

  public static RetrofitFactory provideRetrofitFactory(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitFactory(retrofitBuilder));
  }
}

/*
 * Supplies the OkHttpClient used for Shippo calls to Dagger: get() pulls a ShippoInterceptor from
 * its provider and hands it to AppModule's provider method, and the static helper rejects a null
 * result.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.network.ShippoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideShippoHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ShippoInterceptor> shippoInterceptorProvider;

  public AppModule_ProvideShippoHttpClientFactory(
      Provider<ShippoInterceptor> shippoInterceptorProvider) {
    this.shippoInterceptorProvider = shippoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new interceptor lookup happens on each call; whether the same interceptor comes back
    // depends only on how that provider is scoped.
    return provideShippoHttpClient(shippoInterceptorProvider.get());
  }

  public static AppModule_ProvideShippoHttpClientFactory create(
      Provider<ShippoInterceptor> shippoInterceptorProvider) {
    return new AppModule_ProvideShippoHttpClientFactory(shippoInterceptorProvider);
  }

  public static OkHttpClient provideShippoHttpClient(ShippoInterceptor shippoInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShippoHttpClient(shippoInterceptor));
  }
}

package com.dortevia.mobile.application;

import com.dortevia.mobile.network.ShippoInterceptor;
import com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class AppModule_ProvideShippoAPIFactory implements Factory<ShippoApiInterface> {
  private final Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider;

  private final Provider<ShippoInterceptor> shippoInterceptorProvider;

  public AppModule_ProvideShippoAPIFactory(
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<ShippoInterceptor> shippoInterceptorProvider) {
    this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
    this.shippoInterceptorProvider = shippoInterceptorProvider;
  }

  @Override
  public ShippoApiInterface get() {
    return provideShippoAPI(rxJava3CallAdapterFactoryProvider.get(), shippoInterceptorProvider.get());
  }

  public static AppModule_ProvideShippoAPIFactory create(
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<ShippoInterceptor> shippoInterceptorProvider) {
    return new AppModule_ProvideShippoAPIFactory(rxJava3CallAdapterFactoryProvider, shippoInterceptorProvider);
  }

  public static ShippoApiInterface provideShippoAPI(
      RxJava3CallAdapterFactory rxJava3CallAdapterFactory, ShippoInterceptor shippoInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShippoAPI(rxJava3CallAdapterFactory, shippoInterceptor));
  }
}

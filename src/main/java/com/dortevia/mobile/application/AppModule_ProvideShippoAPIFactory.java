/*
 * Builds ShippoApiInterface from three inputs: an RxJava3 call adapter factory, a
 * ShippoInterceptor and the Application. Unlike the Retrofit-based API factories in this package,
 * it receives no Retrofit or base URL. AppModule.provideShippoAPI therefore gets only these three
 * values, and its result is returned after a null check.
 */
package com.dortevia.mobile.application;

import android.app.Application;

import com.dortevia.mobile.network.ShippoInterceptor;
import com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class AppModule_ProvideShippoAPIFactory implements Factory<ShippoApiInterface> {
  /**
   * Supplies the call adapter factory handed to the module for reactive return types.
   */
  private final Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider;

  /**
   * Supplies the interceptor instance passed to the module.
   */
  private final Provider<ShippoInterceptor> shippoInterceptorProvider;

  /**
   * Supplies the Application passed to the module.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideShippoAPIFactory(
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<ShippoInterceptor> shippoInterceptorProvider, Provider<Application> applicationProvider) {
    this.rxJava3CallAdapterFactoryProvider = rxJava3CallAdapterFactoryProvider;
    this.shippoInterceptorProvider = shippoInterceptorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShippoApiInterface get() {
    // Arguments are resolved left to right: adapter factory, then interceptor, then Application.
    return provideShippoAPI(rxJava3CallAdapterFactoryProvider.get(), shippoInterceptorProvider.get(), applicationProvider.get());
  }

  public static AppModule_ProvideShippoAPIFactory create(
      Provider<RxJava3CallAdapterFactory> rxJava3CallAdapterFactoryProvider,
      Provider<ShippoInterceptor> shippoInterceptorProvider, Provider<Application> applicationProvider) {
    return new AppModule_ProvideShippoAPIFactory(rxJava3CallAdapterFactoryProvider, shippoInterceptorProvider, applicationProvider);
  }

  public static ShippoApiInterface provideShippoAPI(
      RxJava3CallAdapterFactory rxJava3CallAdapterFactory, ShippoInterceptor shippoInterceptor, Application application) {
    // checkNotNullFromProvides throws if the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShippoAPI(rxJava3CallAdapterFactory, shippoInterceptor, application));
  }
}

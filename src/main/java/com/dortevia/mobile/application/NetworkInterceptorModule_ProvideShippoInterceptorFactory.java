/*
 * Supplies a ShippoInterceptor made by NetworkInterceptorModule.INSTANCE.provideShippoInterceptor
 * from a Context; get() resolves the Context provider on each call, and nothing is stored between
 * calls.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.network.ShippoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkInterceptorModule_ProvideShippoInterceptorFactory implements Factory<ShippoInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkInterceptorModule_ProvideShippoInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShippoInterceptor get() {
    return provideShippoInterceptor(contextProvider.get());
  }

  public static NetworkInterceptorModule_ProvideShippoInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkInterceptorModule_ProvideShippoInterceptorFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides guards the module's return: null leads to NullPointerException, any
   * other value passes through unchanged.
   */
  public static ShippoInterceptor provideShippoInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkInterceptorModule.INSTANCE.provideShippoInterceptor(context));
  }
}

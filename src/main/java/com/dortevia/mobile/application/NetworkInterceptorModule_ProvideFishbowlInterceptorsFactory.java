/*
 * Supplies the Interceptor array from
 * NetworkInterceptorModule.INSTANCE.provideFishbowlInterceptors; that method has no inputs, so one
 * stateless factory, built lazily in InstanceHolder, serves all callers.
 */
package com.dortevia.mobile.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkInterceptorModule_ProvideFishbowlInterceptorsFactory implements Factory<Interceptor[]> {
  @Override
  public Interceptor[] get() {
    return provideFishbowlInterceptors();
  }

  public static NetworkInterceptorModule_ProvideFishbowlInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Only a null array is rejected; an empty array passes the check and is returned as is.
   */
  public static Interceptor[] provideFishbowlInterceptors() {
    return Preconditions.checkNotNullFromProvides(NetworkInterceptorModule.INSTANCE.provideFishbowlInterceptors());
  }

  private static final class InstanceHolder {
    private static final NetworkInterceptorModule_ProvideFishbowlInterceptorsFactory INSTANCE = new NetworkInterceptorModule_ProvideFishbowlInterceptorsFactory();
  }
}

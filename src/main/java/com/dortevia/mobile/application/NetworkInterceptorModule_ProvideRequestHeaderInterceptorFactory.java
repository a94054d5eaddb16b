/*
 * Supplies a RequestHeaderInterceptor built by NetworkInterceptorModule.INSTANCE from a Context.
 * get() fetches the Context from its provider and runs the module method on every call, since the
 * factory keeps no result of its own.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.network.RequestHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkInterceptorModule_ProvideRequestHeaderInterceptorFactory implements Factory<RequestHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkInterceptorModule_ProvideRequestHeaderInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestHeaderInterceptor get() {
    return provideRequestHeaderInterceptor(contextProvider.get());
  }

  public static NetworkInterceptorModule_ProvideRequestHeaderInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkInterceptorModule_ProvideRequestHeaderInterceptorFactory(contextProvider);
  }

  /**
   * Callers holding a Context can skip the provider here; a null interceptor from the module
   * throws NullPointerException.
   */
  public static RequestHeaderInterceptor provideRequestHeaderInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkInterceptorModule.INSTANCE.provideRequestHeaderInterceptor(context));
  }
}

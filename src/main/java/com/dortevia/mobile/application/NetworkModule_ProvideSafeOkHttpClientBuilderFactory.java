/*
 * Produces an OkHttpClient.Builder via NetworkModule.INSTANCE.provideSafeOkHttpClientBuilder from
 * three injected inputs: a Context, the Application and a RequestHeaderInterceptor. Each get()
 * resolves all three providers afresh and returns whatever builder the module method makes, after
 * a null check.
 */
package com.dortevia.mobile.application;

import android.app.Application;
import android.content.Context;

import com.dortevia.mobile.network.RequestHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSafeOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<Context> contextProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

  public NetworkModule_ProvideSafeOkHttpClientBuilderFactory(Provider<Context> contextProvider,
      Provider<Application> applicationProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.requestHeaderInterceptorProvider = requestHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Arguments resolve left to right: context, then application, then the interceptor; an
    // exception from an earlier provider means the later ones are never asked.
    return provideSafeOkHttpClientBuilder(contextProvider.get(), applicationProvider.get(), requestHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvideSafeOkHttpClientBuilderFactory create(
      Provider<Context> contextProvider, Provider<Application> applicationProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider) {
    return new NetworkModule_ProvideSafeOkHttpClientBuilderFactory(contextProvider, applicationProvider, requestHeaderInterceptorProvider);
  }

  /**
   * Static form for callers that already hold all three values; a null builder from the module
   * throws NullPointerException.
   */
  public static OkHttpClient.Builder provideSafeOkHttpClientBuilder(Context context,
      Application application, RequestHeaderInterceptor requestHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSafeOkHttpClientBuilder(context, application, requestHeaderInterceptor));
  }
}

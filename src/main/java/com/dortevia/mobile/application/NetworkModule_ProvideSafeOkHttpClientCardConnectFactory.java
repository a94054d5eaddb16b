/*
 * Produces an OkHttpClient.Builder from a Context alone via
 * NetworkModule.INSTANCE.provideSafeOkHttpClientCardConnect; the factory keeps only the Context
 * provider and resolves it on each get(), so the module method runs again every time.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSafeOkHttpClientCardConnectFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideSafeOkHttpClientCardConnectFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideSafeOkHttpClientCardConnect(contextProvider.get());
  }

  public static NetworkModule_ProvideSafeOkHttpClientCardConnectFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSafeOkHttpClientCardConnectFactory(contextProvider);
  }

  /**
   * A null builder from the module stops here with NullPointerException rather than being
   * returned.
   */
  public static OkHttpClient.Builder provideSafeOkHttpClientCardConnect(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSafeOkHttpClientCardConnect(context));
  }
}

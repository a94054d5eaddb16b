/*
 * Turns an injected Retrofit into a SystemApiInterface through
 * NetworkModule.INSTANCE.provideSystemAPI. The Retrofit provider is queried on every get(), and
 * the module method runs each time.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSystemAPIFactory implements Factory<SystemApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSystemAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemApiInterface get() {
    return provideSystemAPI(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSystemAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSystemAPIFactory(retrofitProvider);
  }

  /**
   * A null service from the module makes checkNotNullFromProvides throw NullPointerException
   * instead of returning null.
   */
  public static SystemApiInterface provideSystemAPI(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSystemAPI(retrofit));
  }
}

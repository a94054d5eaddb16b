/*
 * Supplies CardConnectApiInterface by fetching a Retrofit from its provider on each get() and
 * passing it to CardConnectModule.provideCardConnectAPI. Which Retrofit is injected into
 * retrofitProvider is decided by the qualifier on the module method's parameter.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.objects.cardconnect.CardConnectApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardConnectModule_ProvideCardConnectAPIFactory implements Factory<CardConnectApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public CardConnectModule_ProvideCardConnectAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardConnectApiInterface get() {
    return provideCardConnectAPI(retrofitProvider.get());
  }

  public static CardConnectModule_ProvideCardConnectAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CardConnectModule_ProvideCardConnectAPIFactory(retrofitProvider);
  }

  public static CardConnectApiInterface provideCardConnectAPI(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null API object is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(CardConnectModule.INSTANCE.provideCardConnectAPI(retrofit));
  }
}

/*
 * Supplies the CardConnect base URL string by fetching a Context from the stored provider and
 * passing it to CardConnectModule's provider method. Each get() call repeats that lookup and call,
 * and a null URL makes the call fail at once instead of reaching the caller.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardConnectModule_ProvideCardConnectBaseURLFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public CardConnectModule_ProvideCardConnectBaseURLFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideCardConnectBaseURL(contextProvider.get());
  }

  public static CardConnectModule_ProvideCardConnectBaseURLFactory create(
      Provider<Context> contextProvider) {
    return new CardConnectModule_ProvideCardConnectBaseURLFactory(contextProvider);
  }

  public static String provideCardConnectBaseURL(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CardConnectModule.INSTANCE.provideCardConnectBaseURL(context));
  }
}

/*
 * Turns a Context into the server base HttpUrl through AppModule.provideServerURLFromSettings. A
 * new Context is requested on each get(), so any caching of the URL depends on how the binding is
 * scoped.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class AppModule_ProvideServerURLFromSettingsFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideServerURLFromSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideServerURLFromSettings(contextProvider.get());
  }

  public static AppModule_ProvideServerURLFromSettingsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideServerURLFromSettingsFactory(contextProvider);
  }

  public static HttpUrl provideServerURLFromSettings(Context context) {
    // Throws if the module returns null, so a missing URL fails at injection time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServerURLFromSettings(context));
  }
}

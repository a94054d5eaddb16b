/*
 * Supplies a GoPuffer built by DataModule from a Context, and fetches that Context from the
 * provider on every get() call.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.database.GoPuffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePufferFactory implements Factory<GoPuffer> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvidePufferFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoPuffer get() {
    return providePuffer(contextProvider.get());
  }

  public static DataModule_ProvidePufferFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidePufferFactory(contextProvider);
  }

  public static GoPuffer providePuffer(Context context) {
    // A null GoPuffer from DataModule raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePuffer(context));
  }
}

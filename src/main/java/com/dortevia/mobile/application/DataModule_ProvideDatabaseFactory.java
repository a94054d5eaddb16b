/*
 * Supplies the GoDatabase by asking the Context provider on each get() and passing the Context to
 * DataModule.provideDatabase. The factory keeps no database itself, so reuse of one instance
 * depends on how the binding is scoped.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.database.GoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDatabaseFactory implements Factory<GoDatabase> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DataModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideDatabaseFactory(contextProvider);
  }

  public static GoDatabase provideDatabase(Context context) {
    // A null database from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDatabase(context));
  }
}

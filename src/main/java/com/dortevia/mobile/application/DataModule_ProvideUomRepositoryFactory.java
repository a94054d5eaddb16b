/*
 * Supplies an IUomRepository to Dagger: get() resolves a Context and a FishbowlConnection and
 * forwards them to DataModule.INSTANCE.provideUomRepository, whose result must not be null.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.database.repository.IUomRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUomRepositoryFactory implements Factory<IUomRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public DataModule_ProvideUomRepositoryFactory(Provider<Context> contextProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public IUomRepository get() {
    // Each call resolves both providers again, so any reuse of the repository comes from how those
    // providers are scoped, not from this factory.
    return provideUomRepository(contextProvider.get(), fishbowlConnectionProvider.get());
  }

  public static DataModule_ProvideUomRepositoryFactory create(Provider<Context> contextProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new DataModule_ProvideUomRepositoryFactory(contextProvider, fishbowlConnectionProvider);
  }

  public static IUomRepository provideUomRepository(Context context,
      FishbowlConnection fishbowlConnection) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUomRepository(context, fishbowlConnection));
  }
}

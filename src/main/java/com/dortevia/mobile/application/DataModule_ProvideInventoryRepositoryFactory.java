/*
 * Builds the IInventoryRepository for Dagger by fetching an Android Context and a
 * FishbowlConnection from their providers and passing both to DataModule's provider method. The
 * static create and provideInventoryRepository methods let a component build this factory, or call
 * the provision directly, without wiring an instance by hand.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.database.repository.IInventoryRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideInventoryRepositoryFactory implements Factory<IInventoryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public DataModule_ProvideInventoryRepositoryFactory(Provider<Context> contextProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.contextProvider = contextProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  @Override
  public IInventoryRepository get() {
    // Both providers are queried on every get(), context first; a null repository from DataModule
    // makes checkNotNullFromProvides throw rather than return it.
    return provideInventoryRepository(contextProvider.get(), fishbowlConnectionProvider.get());
  }

  public static DataModule_ProvideInventoryRepositoryFactory create(
      Provider<Context> contextProvider, Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new DataModule_ProvideInventoryRepositoryFactory(contextProvider, fishbowlConnectionProvider);
  }

  public static IInventoryRepository provideInventoryRepository(Context context,
      FishbowlConnection fishbowlConnection) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideInventoryRepository(context, fishbowlConnection));
  }
}

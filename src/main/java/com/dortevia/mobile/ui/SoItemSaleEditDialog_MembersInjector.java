/*
 * Fills the two injected fields of SoItemSaleEditDialog. create wraps one provider per field, and
 * injectMembers asks each provider for a value at the moment of injection, the repository first
 * and then the connection. The static inject methods assign the fields directly, which works
 * because the dialog declares them package-private in this same package; these methods can also be
 * called on their own with ready values.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SoItemSaleEditDialog_MembersInjector implements MembersInjector<SoItemSaleEditDialog> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public SoItemSaleEditDialog_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<SoItemSaleEditDialog> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new SoItemSaleEditDialog_MembersInjector(systemRepositoryProvider, fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(SoItemSaleEditDialog instance) {
    // Each injection makes a fresh get call on both providers, so whether the same objects come
    // back is up to the providers.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  public static void injectSystemRepository(SoItemSaleEditDialog instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectFishbowlConnection(SoItemSaleEditDialog instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

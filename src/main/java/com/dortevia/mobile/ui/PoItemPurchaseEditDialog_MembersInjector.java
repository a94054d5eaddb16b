/*
 * Sets PoItemPurchaseEditDialog's two @Inject fields, systemRepository and fishbowlConnection,
 * from Dagger providers. create wraps the providers, and injectMembers takes one value from each
 * and passes it to a static setter that assigns the package-visible field directly.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "Convert2Diamond",
    "rawtypes",
    "UnusedVariable"
})
public final class PoItemPurchaseEditDialog_MembersInjector implements MembersInjector<PoItemPurchaseEditDialog> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PoItemPurchaseEditDialog_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<PoItemPurchaseEditDialog> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PoItemPurchaseEditDialog_MembersInjector(systemRepositoryProvider, fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(PoItemPurchaseEditDialog instance) {
    // Repository first, then connection; each get() runs at injection time, once per call.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  public static void injectSystemRepository(PoItemPurchaseEditDialog instance,
      SystemRepository systemRepository) {
    // Plain assignment with no null check, replacing any existing value.
    instance.systemRepository = systemRepository;
  }

  public static void injectFishbowlConnection(PoItemPurchaseEditDialog instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

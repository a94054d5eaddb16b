/*
 * Dagger members injector that fills the two injected fields of a PartEditTextComponent from
 * providers. The constructor and create only keep the providers. injectMembers asks each provider
 * for a value at call time, the connection first and then the repository, and assigns each one
 * through a static helper that writes the field directly.
 */
package com.dortevia.mobile.ui.components;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartEditTextComponent_MembersInjector implements MembersInjector<PartEditTextComponent> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public PartEditTextComponent_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  public static MembersInjector<PartEditTextComponent> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new PartEditTextComponent_MembersInjector(fishbowlConnectionProvider, inventoryRepositoryProvider);
  }

  @Override
  public void injectMembers(PartEditTextComponent instance) {
    // The providers are queried on every call, so whether instances are shared depends on each
    // binding's scope.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectInventoryRepository(instance, inventoryRepositoryProvider.get());
  }

  public static void injectFishbowlConnection(PartEditTextComponent instance,
      FishbowlConnection fishbowlConnection) {
    // This direct assignment from the same package is why the injected fields in
    // PartEditTextComponent are package-visible rather than private.
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectInventoryRepository(PartEditTextComponent instance,
      InventoryRepository inventoryRepository) {
    instance.inventoryRepository = inventoryRepository;
  }
}

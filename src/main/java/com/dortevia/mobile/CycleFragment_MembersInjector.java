/*
 * Implements Dagger's MembersInjector for CycleFragment: it keeps five Providers, for the Fishbowl
 * connection, the system, unit-of-measure and inventory-event repositories and the sound effects.
 * injectMembers asks each one for a value, in that order, and assigns it to the fragment's
 * package-private field of the same role. Each static inject method sets one field alone, so a
 * single dependency can be set without the injector.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.InventoryEventRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CycleFragment_MembersInjector implements MembersInjector<CycleFragment> {
  /**
   * Supplies the value for the fragment's fishbowlConnection field each time injectMembers runs.
   */
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<InventoryEventRepository> inventoryEventRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  /**
   * Keeps the providers only; no dependency is fetched until injectMembers is called.
   */
  public CycleFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<InventoryEventRepository> inventoryEventRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.inventoryEventRepositoryProvider = inventoryEventRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  /**
   * Static factory that is the same as calling the constructor with the five providers in the same
   * order.
   */
  public static MembersInjector<CycleFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<InventoryEventRepository> inventoryEventRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    return new CycleFragment_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider, uomRepositoryProvider, inventoryEventRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(CycleFragment instance) {
    // The fields are set one after another, so by the time this method returns all five are
    // assigned; a provider that throws leaves the fields after it unset.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectInventoryEventRepository(instance, inventoryEventRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be visible within this package.
   */
  public static void injectFishbowlConnection(CycleFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectSystemRepository(CycleFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectUomRepository(CycleFragment instance, UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectInventoryEventRepository(CycleFragment instance,
      InventoryEventRepository inventoryEventRepository) {
    instance.inventoryEventRepository = inventoryEventRepository;
  }

  /**
   * Sets the sound effects instance on the fragment.
   */
  public static void injectSfx(CycleFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}

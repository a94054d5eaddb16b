/*
 * Fills five dependency fields of a PartInventoryAtLocationFragment from providers supplied at
 * construction. injectMembers asks each provider for a value in a fixed order: part tracking
 * repository, location repository, part repository, inventory repository, then the connection. It
 * passes each value to a static helper that assigns the matching field directly. Because the
 * fields are set by plain assignment from this package, they must not be private, and the fragment
 * cannot use them until injectMembers has run.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PartInventoryAtLocationFragment_MembersInjector implements MembersInjector<PartInventoryAtLocationFragment> {
  /**
   * Stores providers rather than values, so each injectMembers call fetches values again through
   * get(); whether those are new or shared objects depends on the provider.
   */
  private final Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<InventoryRepository> inventoryRepoProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PartInventoryAtLocationFragment_MembersInjector(
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<InventoryRepository> inventoryRepoProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.partTrackingRepositoryProvider = partTrackingRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.inventoryRepoProvider = inventoryRepoProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PartInventoryAtLocationFragment> create(
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<InventoryRepository> inventoryRepoProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PartInventoryAtLocationFragment_MembersInjector(partTrackingRepositoryProvider, locationRepositoryProvider, partRepositoryProvider, inventoryRepoProvider, fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(PartInventoryAtLocationFragment instance) {
    // Calls get() once per field on every injection; if a provider throws, injection stops and the
    // fields after it stay unset.
    injectPartTrackingRepository(instance, partTrackingRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
    injectInventoryRepo(instance, inventoryRepoProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance; the annotation names the
   * field this helper writes.
   */
  @InjectedFieldSignature("com.dortevia.mobile.PartInventoryAtLocationFragment.partTrackingRepository")
  public static void injectPartTrackingRepository(PartInventoryAtLocationFragment instance,
      PartTrackingRepository partTrackingRepository) {
    instance.partTrackingRepository = partTrackingRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PartInventoryAtLocationFragment.locationRepository")
  public static void injectLocationRepository(PartInventoryAtLocationFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PartInventoryAtLocationFragment.partRepository")
  public static void injectPartRepository(PartInventoryAtLocationFragment instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PartInventoryAtLocationFragment.inventoryRepo")
  public static void injectInventoryRepo(PartInventoryAtLocationFragment instance,
      InventoryRepository inventoryRepo) {
    instance.inventoryRepo = inventoryRepo;
  }

  /**
   * Stores the connection object in the fragment's field; like the other helpers, it does no null
   * check.
   */
  @InjectedFieldSignature("com.dortevia.mobile.PartInventoryAtLocationFragment.fishbowlConnection")
  public static void injectFishbowlConnection(PartInventoryAtLocationFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

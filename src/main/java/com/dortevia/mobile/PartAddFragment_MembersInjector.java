/*
 * Dagger members injector for PartAddFragment. It holds four providers, and injectMembers writes
 * one instance of each into the fragment's connection, part repository, part tracking repository
 * and UomRepository fields. The fragment is not one of the module activities, so the connection is
 * written by this class's own injectFishbowlConnection rather than by the FbModuleActivity setter.
 * Each static setter is a bare field assignment that can also be called alone.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartAddFragment_MembersInjector implements MembersInjector<PartAddFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  public PartAddFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.partTrackingRepositoryProvider = partTrackingRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
  }

  /**
   * Static factory that only stores the four providers; they are read in the order shown each time
   * injectMembers runs.
   */
  public static MembersInjector<PartAddFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    return new PartAddFragment_MembersInjector(fishbowlConnectionProvider, partRepositoryProvider, partTrackingRepositoryProvider, uomRepositoryProvider);
  }

  @Override
  public void injectMembers(PartAddFragment instance) {
    // Four provider calls per injection. An unscoped binding hands out a fresh instance on each
    // call, so two fragments need not share the same repositories.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
    injectPartTrackingRepository(instance, partTrackingRepositoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
  }

  /**
   * This setter writes the connection field on PartAddFragment itself, not the field that the
   * activity injectors set through FbModuleActivity_MembersInjector.
   */
  public static void injectFishbowlConnection(PartAddFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectPartRepository(PartAddFragment instance, PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  public static void injectPartTrackingRepository(PartAddFragment instance,
      PartTrackingRepository partTrackingRepository) {
    instance.partTrackingRepository = partTrackingRepository;
  }

  public static void injectUomRepository(PartAddFragment instance, UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }
}

/*
 * Dagger members injector for PartActivity: injectMembers takes one instance from each of three
 * providers. It writes the connection, the part repository and the part tracking repository into
 * the activity. The connection is an FbModuleActivity field, so it goes through that class's
 * setter, while the two repositories are set by the static setters here. Each setter is a bare
 * assignment and can be called on its own.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartActivity_MembersInjector implements MembersInjector<PartActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  public PartActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.partTrackingRepositoryProvider = partTrackingRepositoryProvider;
  }

  /**
   * Static factory that only stores the three providers; each one is read on every injectMembers
   * call.
   */
  public static MembersInjector<PartActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider) {
    return new PartActivity_MembersInjector(fishbowlConnectionProvider, partRepositoryProvider, partTrackingRepositoryProvider);
  }

  @Override
  public void injectMembers(PartActivity instance) {
    // The base field is set first, then the subclass fields. Each setter is a plain assignment, so
    // the order has no effect on the result.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
    injectPartTrackingRepository(instance, partTrackingRepositoryProvider.get());
  }

  public static void injectPartRepository(PartActivity instance, PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  public static void injectPartTrackingRepository(PartActivity instance,
      PartTrackingRepository partTrackingRepository) {
    instance.partTrackingRepository = partTrackingRepository;
  }
}

/*
 * Fills a PickItemEditFragment's three injected fields from providers. injectMembers asks each
 * provider for a value when it is called, in this order: connection, system repository, part
 * repository. It writes each value straight into the fragment's field, so those fields cannot be
 * private. The static create factory builds the injector, and the static setters let a caller set
 * any one field on its own.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickItemEditFragment_MembersInjector implements MembersInjector<PickItemEditFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks all three
   * again.
   */
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  public PickItemEditFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
  }

  public static MembersInjector<PickItemEditFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider) {
    return new PickItemEditFragment_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider, partRepositoryProvider);
  }

  @Override
  public void injectMembers(PickItemEditFragment instance) {
    // Nothing is checked here; whatever a provider returns, including null, is assigned as it is.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
  }

  /**
   * This setter is static, so another injector can set this one field without building this
   * injector.
   */
  public static void injectFishbowlConnection(PickItemEditFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectSystemRepository(PickItemEditFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectPartRepository(PickItemEditFragment instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }
}

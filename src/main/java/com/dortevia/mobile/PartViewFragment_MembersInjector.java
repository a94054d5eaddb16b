/*
 * Dagger members injector for PartViewFragment. It holds one provider for each injected field, and
 * injectMembers asks each provider for a value and assigns it directly to the fragment's
 * package-visible field. The static inject methods perform the same assignment one field at a
 * time.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PartViewFragment_MembersInjector implements MembersInjector<PartViewFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public PartViewFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<PartViewFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new PartViewFragment_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider);
  }

  @Override
  public void injectMembers(PartViewFragment instance) {
    // The connection is set before the repository. Whether each get() returns a new or a shared
    // instance depends on how that provider is bound.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.dortevia.mobile.PartViewFragment.fishbowlConnection")
  public static void injectFishbowlConnection(PartViewFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PartViewFragment.systemRepository")
  public static void injectSystemRepository(PartViewFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}

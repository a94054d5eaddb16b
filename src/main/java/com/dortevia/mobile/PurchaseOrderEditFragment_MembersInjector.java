/*
 * Fills the FishbowlConnection and SystemRepository fields of PurchaseOrderEditFragment from two
 * Dagger providers. create only stores the providers. injectMembers calls get() on each and passes
 * the value to a static method that assigns the field directly, so both fields have to stay
 * visible within com.dortevia.mobile.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PurchaseOrderEditFragment_MembersInjector implements MembersInjector<PurchaseOrderEditFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public PurchaseOrderEditFragment_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<PurchaseOrderEditFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new PurchaseOrderEditFragment_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider);
  }

  /**
   * The connection is assigned first, then the repository, with one get() each per call. Calling
   * it again replaces both fields.
   */
  @Override
  public void injectMembers(PurchaseOrderEditFragment instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field written here. The method can also be called
   * directly, without a provider.
   */
  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderEditFragment.fishbowlConnection")
  public static void injectFishbowlConnection(PurchaseOrderEditFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderEditFragment.systemRepository")
  public static void injectSystemRepository(PurchaseOrderEditFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}

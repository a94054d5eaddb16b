/*
 * Fills PartViewDialog's three injected fields, partRepository, fishbowlConnection and
 * systemRepository, from Providers. create() and the constructor keep one provider per field.
 * injectMembers asks each provider for an instance with get() and passes it to the matching static
 * method, which assigns the package-visible field directly. The fields are written in a fixed
 * order: repository, connection, then system repository. Since each call fetches new values,
 * whatever the providers return on that call replaces earlier values.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartViewDialog_MembersInjector implements MembersInjector<PartViewDialog> {
  // Supplies the part repository on each injectMembers call.
  private final Provider<PartRepository> partRepositoryProvider;

  // Supplies the connection whose access checks the dialog uses to pick tabs.
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  // Supplies the system repository.
  private final Provider<SystemRepository> systemRepositoryProvider;

  public PartViewDialog_MembersInjector(Provider<PartRepository> partRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<PartViewDialog> create(Provider<PartRepository> partRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new PartViewDialog_MembersInjector(partRepositoryProvider, fishbowlConnectionProvider, systemRepositoryProvider);
  }

  @Override
  public void injectMembers(PartViewDialog instance) {
    // Each provider is asked once per call, so one injectMembers call writes exactly one value per
    // field.
    injectPartRepository(instance, partRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  // The annotation names the exact field this static method writes.
  @InjectedFieldSignature("com.dortevia.mobile.ui.PartViewDialog.partRepository")
  public static void injectPartRepository(PartViewDialog instance, PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  // Assigns the connection used for the dialog's access checks.
  @InjectedFieldSignature("com.dortevia.mobile.ui.PartViewDialog.fishbowlConnection")
  public static void injectFishbowlConnection(PartViewDialog instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  // Assigns the system repository field.
  @InjectedFieldSignature("com.dortevia.mobile.ui.PartViewDialog.systemRepository")
  public static void injectSystemRepository(PartViewDialog instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}

/*
 * Fills the five injected fields of a ReceiveItemEditFragment from Dagger providers. The
 * constructor, or create, only stores the providers. Each injectMembers call then asks every
 * provider for a value and hands it to the matching static setter, which writes the fragment field
 * directly. Because the setters assign the fragment's fields from outside it, those fields must
 * stay visible within this package.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiveItemEditFragment_MembersInjector implements MembersInjector<ReceiveItemEditFragment> {
  // Providers are kept rather than values, so nothing is built until injectMembers runs, and each
  // field gets exactly one get() per call.
  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public ReceiveItemEditFragment_MembersInjector(Provider<UomRepository> uomRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  // Same as calling the constructor, but returns the result typed as the MembersInjector
  // interface.
  public static MembersInjector<ReceiveItemEditFragment> create(
      Provider<UomRepository> uomRepositoryProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ReceiveItemEditFragment_MembersInjector(uomRepositoryProvider, partRepositoryProvider, systemRepositoryProvider, fishbowlConnectionProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(ReceiveItemEditFragment instance) {
    // Fields are set in this fixed order; if a get() throws, fields already set stay set and the
    // remaining ones stay untouched.
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectPartRepository(instance, partRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    // Each injectMembers call fetches values anew, so a second call on the same fragment replaces
    // every field with whatever the providers return at that time.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  // Assigns with no null check, so passing null leaves the field null; it can be called on its own
  // to set just this field.
  public static void injectUomRepository(ReceiveItemEditFragment instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectPartRepository(ReceiveItemEditFragment instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  public static void injectSystemRepository(ReceiveItemEditFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectFishbowlConnection(ReceiveItemEditFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectLocationRepository(ReceiveItemEditFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}

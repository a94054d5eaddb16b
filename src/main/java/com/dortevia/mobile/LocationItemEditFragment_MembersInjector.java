/*
 * Sets the three repository fields of the location edit fragment, taking each value from its own
 * provider. injectMembers calls get on each provider in turn (system, then location, then group)
 * and hands the result to a static setter. Each setter assigns its field directly, which requires
 * those fields not to be private.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.SystemRepository;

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
public final class LocationItemEditFragment_MembersInjector implements MembersInjector<LocationItemEditFragment> {
  // Providers are kept rather than instances, so each injectMembers call obtains its values
  // afresh; whether that yields the same object depends on the provider's scope.
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationGroupRepository> locationGroupRepositoryProvider;

  public LocationItemEditFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationGroupRepositoryProvider = locationGroupRepositoryProvider;
  }

  public static MembersInjector<LocationItemEditFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider) {
    // Same as calling the constructor with the three providers.
    return new LocationItemEditFragment_MembersInjector(systemRepositoryProvider, locationRepositoryProvider, locationGroupRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationItemEditFragment instance) {
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectLocationGroupRepository(instance, locationGroupRepositoryProvider.get());
  }

  // The annotation records the fully qualified name of the field this setter fills.
  @InjectedFieldSignature("com.dortevia.mobile.LocationItemEditFragment.systemRepository")
  public static void injectSystemRepository(LocationItemEditFragment instance,
      SystemRepository systemRepository) {
    // Plain field assignment, with no null check on the value passed.
    instance.systemRepository = systemRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.LocationItemEditFragment.locationRepository")
  public static void injectLocationRepository(LocationItemEditFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.LocationItemEditFragment.locationGroupRepository")
  public static void injectLocationGroupRepository(LocationItemEditFragment instance,
      LocationGroupRepository locationGroupRepository) {
    instance.locationGroupRepository = locationGroupRepository;
  }
}

/*
 * Sets the two repository fields of a LocationFragment from Dagger providers. The injector holds a
 * Provider for each repository; injectMembers asks each provider for an instance and writes it
 * through a static per-field setter, and those setters can also be called on their own.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  // Providers are stored rather than instances, so each injectMembers call gets whatever instance
  // its provider returns at that moment.
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationGroupRepository> locationGroupRepositoryProvider;

  public LocationFragment_MembersInjector(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationGroupRepositoryProvider = locationGroupRepositoryProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider) {
    return new LocationFragment_MembersInjector(locationRepositoryProvider, locationGroupRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // The location repository is assigned before the group repository, and each provider is
    // queried once per call.
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectLocationGroupRepository(instance, locationGroupRepositoryProvider.get());
  }

  // The annotation records which field this setter writes; it assigns the field directly, so that
  // field must stay visible to this package.
  @InjectedFieldSignature("com.dortevia.mobile.LocationFragment.locationRepository")
  public static void injectLocationRepository(LocationFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.LocationFragment.locationGroupRepository")
  public static void injectLocationGroupRepository(LocationFragment instance,
      LocationGroupRepository locationGroupRepository) {
    instance.locationGroupRepository = locationGroupRepository;
  }
}

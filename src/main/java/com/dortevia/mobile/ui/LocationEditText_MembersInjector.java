/*
 * Fills the two repository fields of a LocationEditText from providers, so the view can reach
 * SystemRepository and LocationRepository.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.LocationRepository;
import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationEditText_MembersInjector implements MembersInjector<LocationEditText> {
  /**
   * The providers are stored, not their values, so each injectMembers call asks them again.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationEditText_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<LocationEditText> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationEditText_MembersInjector(systemRepositoryProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationEditText instance) {
    // The system repository is set before the location repository, and both are assigned even if
    // the view already holds values.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Static setters write the package-private fields directly, so callers can inject without an
   * injector instance.
   */
  public static void injectSystemRepository(LocationEditText instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectLocationRepository(LocationEditText instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}

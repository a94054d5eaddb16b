/*
 * Fills a LocationPartTrackingFragment's repository field from a Provider. injectMembers asks the
 * provider for a repository on each call and passes it to the static injectPartTrackingRepository.
 * That method writes the package-visible field directly, and callers can also use it on its own
 * with a repository they already hold.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PartTrackingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPartTrackingFragment_MembersInjector implements MembersInjector<LocationPartTrackingFragment> {
  private final Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  public LocationPartTrackingFragment_MembersInjector(
      Provider<PartTrackingRepository> partTrackingRepositoryProvider) {
    this.partTrackingRepositoryProvider = partTrackingRepositoryProvider;
  }

  public static MembersInjector<LocationPartTrackingFragment> create(
      Provider<PartTrackingRepository> partTrackingRepositoryProvider) {
    return new LocationPartTrackingFragment_MembersInjector(partTrackingRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationPartTrackingFragment instance) {
    injectPartTrackingRepository(instance, partTrackingRepositoryProvider.get());
  }

  public static void injectPartTrackingRepository(LocationPartTrackingFragment instance,
      PartTrackingRepository partTrackingRepository) {
    instance.partTrackingRepository = partTrackingRepository;
  }
}

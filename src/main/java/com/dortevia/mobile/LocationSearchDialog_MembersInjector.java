/*
 * Fills LocationSearchDialog's `locationRepository` field. `create` wraps a provider, and each
 * `injectMembers` call pulls one repository from it and passes it to the static setter.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.LocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchDialog_MembersInjector implements MembersInjector<LocationSearchDialog> {
    private final Provider<LocationRepository> locationRepositoryProvider;

    public LocationSearchDialog_MembersInjector(Provider<LocationRepository> locationRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static MembersInjector<LocationSearchDialog> create(Provider<LocationRepository> locationRepositoryProvider) {
        return new LocationSearchDialog_MembersInjector(locationRepositoryProvider);
    }

    @Override
    public void injectMembers(LocationSearchDialog instance) {
        injectLocationRepository(instance, locationRepositoryProvider.get());
    }

    /**
     * Plain field assignment, usable directly with a ready repository. This field is what the
     * dialog's pull-to-refresh queries.
     */
    public static void injectLocationRepository(LocationSearchDialog instance,
                                                LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }
}

/*
 * Fills the two repository fields of a LocationItemViewFragment from providers. `create` or the
 * constructor stores one provider per field. `injectMembers` then asks each provider for a value
 * and hands it to the matching static setter.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.LocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationItemViewFragment_MembersInjector implements MembersInjector<LocationItemViewFragment> {
    /**
     * Source for the fragment's `locationRepository` field. `get()` runs once on every
     * `injectMembers` call, so whether fragments share an instance depends on how the provider is
     * bound.
     */
    private final Provider<LocationRepository> locationRepositoryProvider;

    private final Provider<InventoryRepository> inventoryRepositoryProvider;

    public LocationItemViewFragment_MembersInjector(Provider<LocationRepository> locationRepositoryProvider,
            Provider<InventoryRepository> inventoryRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    }

    public static MembersInjector<LocationItemViewFragment> create(
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<InventoryRepository> inventoryRepositoryProvider) {
        return new LocationItemViewFragment_MembersInjector(locationRepositoryProvider, inventoryRepositoryProvider);
    }

    @Override
    public void injectMembers(LocationItemViewFragment instance) {
        // The location repository is set before the inventory one. Each setter assigns only its
        // own field, so neither step depends on the other.
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectInventoryRepository(instance, inventoryRepositoryProvider.get());
    }

    /**
     * Static, so a caller that already holds a repository can set the field without a provider.
     * The value is written as given, null included.
     */
    public static void injectLocationRepository(LocationItemViewFragment instance,
                                                LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectInventoryRepository(LocationItemViewFragment instance,
                                                 InventoryRepository inventoryRepository) {
        instance.inventoryRepository = inventoryRepository;
    }
}

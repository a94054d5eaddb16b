/*
 * Implements Dagger's MembersInjector for CartonEditDialog: injectMembers takes a ShipRepository
 * from its single Provider at injection time and assigns it to the dialog's package-private
 * shipRepository field. The static injectShipRepository sets the field without an injector
 * instance.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartonEditDialog_MembersInjector implements MembersInjector<CartonEditDialog> {
  private final Provider<ShipRepository> shipRepositoryProvider;

  public CartonEditDialog_MembersInjector(Provider<ShipRepository> shipRepositoryProvider) {
    this.shipRepositoryProvider = shipRepositoryProvider;
  }

  /**
   * Static factory that is the same as calling the constructor.
   */
  public static MembersInjector<CartonEditDialog> create(
      Provider<ShipRepository> shipRepositoryProvider) {
    return new CartonEditDialog_MembersInjector(shipRepositoryProvider);
  }

  @Override
  public void injectMembers(CartonEditDialog instance) {
    injectShipRepository(instance, shipRepositoryProvider.get());
  }

  public static void injectShipRepository(CartonEditDialog instance,
      ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }
}

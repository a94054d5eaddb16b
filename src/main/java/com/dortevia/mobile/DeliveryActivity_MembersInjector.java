/*
 * Dagger members injector for DeliveryActivity: injectMembers takes one instance from each of its
 * two providers and stores them in the activity's fields. The connection field belongs to the
 * FbModuleActivity base, so it is set through that class's injector. The ship repository field
 * belongs to DeliveryActivity and is set by the setter here.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryActivity_MembersInjector implements MembersInjector<DeliveryActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  public DeliveryActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<ShipRepository> shipRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
  }

  public static MembersInjector<DeliveryActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<ShipRepository> shipRepositoryProvider) {
    return new DeliveryActivity_MembersInjector(fishbowlConnectionProvider, shipRepositoryProvider);
  }

  @Override
  public void injectMembers(DeliveryActivity instance) {
    // Reuses the base class's static setter, so the inherited field is written the same way
    // FbModuleActivity_MembersInjector writes it.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectShipRepository(instance, shipRepositoryProvider.get());
  }

  public static void injectShipRepository(DeliveryActivity instance,
      ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }
}

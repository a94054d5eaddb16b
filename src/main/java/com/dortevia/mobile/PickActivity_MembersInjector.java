/*
 * Dagger members injector for PickActivity: injectMembers takes one instance from each of four
 * providers. It writes the connection, the pick repository, the ship repository and the
 * FbAmplitude field, in that order. The connection belongs to the FbModuleActivity base and is set
 * through that class's setter. The other three are set by the static setters here, which can also
 * be called one at a time.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickActivity_MembersInjector implements MembersInjector<PickActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<PickRepository> pickRepositoryProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public PickActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.pickRepositoryProvider = pickRepositoryProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  /**
   * Static factory that only stores the four providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<PickActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new PickActivity_MembersInjector(fishbowlConnectionProvider, pickRepositoryProvider, shipRepositoryProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(PickActivity instance) {
    // Sets the base class field first through the shared setter, then this activity's own three
    // fields. Each setter is a plain assignment.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPickRepository(instance, pickRepositoryProvider.get());
    injectShipRepository(instance, shipRepositoryProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  public static void injectPickRepository(PickActivity instance, PickRepository pickRepository) {
    instance.pickRepository = pickRepository;
  }

  public static void injectShipRepository(PickActivity instance, ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }

  /**
   * The FbAmplitude field is written last and, like the others, is a bare assignment with no
   * checks.
   */
  public static void injectFbAmplitude(PickActivity instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

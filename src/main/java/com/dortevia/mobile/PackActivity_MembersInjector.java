/*
 * Assigns a PackActivity's injected fields from six Dagger providers. The constructor and create
 * only store the providers. injectMembers then calls get on each provider once per call, in
 * constructor-argument order, and passes each result to a static setter. There are two separate
 * FishbowlConnection providers. The first goes through FbModuleActivity_MembersInjector's setter;
 * the second goes through this class's own injectFishbowlConnection.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackActivity_MembersInjector implements MembersInjector<PackActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Second FishbowlConnection provider, used only by this class's injectFishbowlConnection; the
   * first one is routed through FbModuleActivity_MembersInjector instead.
   */
  private final Provider<FishbowlConnection> fishbowlConnectionProvider2;

  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<CarrierRepository> carrierRepositoryProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public PackActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider2,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.fishbowlConnectionProvider2 = fishbowlConnectionProvider2;
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.carrierRepositoryProvider = carrierRepositoryProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  /**
   * Works the same as the constructor. Keep the argument order exact: both FishbowlConnection
   * providers share a type, so swapping them would still compile.
   */
  public static MembersInjector<PackActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider2,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new PackActivity_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider, fishbowlConnectionProvider2, shipRepositoryProvider, carrierRepositoryProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(PackActivity instance) {
    // Runs first, so the FbModuleActivity_MembersInjector setter finishes before any field set by
    // this class.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider2.get());
    injectShipRepository(instance, shipRepositoryProvider.get());
    injectCarrierRepository(instance, carrierRepositoryProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  /**
   * Each static setter writes straight to a package-visible field and overwrites any earlier
   * value. It can also be called by hand, without a provider.
   */
  public static void injectSystemRepository(PackActivity instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectFishbowlConnection(PackActivity instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectShipRepository(PackActivity instance, ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }

  public static void injectCarrierRepository(PackActivity instance,
      CarrierRepository carrierRepository) {
    instance.carrierRepository = carrierRepository;
  }

  public static void injectFbAmplitude(PackActivity instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

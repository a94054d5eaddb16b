/*
 * Fills the four @Inject fields of ShipFragment for Dagger. One Provider per dependency is kept
 * from construction. injectMembers asks each Provider for an instance and assigns it through the
 * matching static method. The static methods write the package-private fields directly, so each
 * can also be called on its own to set one dependency.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipFragment_MembersInjector implements MembersInjector<ShipFragment> {
  /**
   * The providers are asked again on every injectMembers call, so each injection gets whatever
   * instance its provider returns at that moment.
   */
  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public ShipFragment_MembersInjector(Provider<ShipRepository> shipRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.sfxProvider = sfxProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ShipFragment> create(
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new ShipFragment_MembersInjector(shipRepositoryProvider, systemRepositoryProvider, sfxProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(ShipFragment instance) {
    injectShipRepository(instance, shipRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  public static void injectShipRepository(ShipFragment instance, ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }

  public static void injectSystemRepository(ShipFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectSfx(ShipFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }

  public static void injectFbAmplitude(ShipFragment instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

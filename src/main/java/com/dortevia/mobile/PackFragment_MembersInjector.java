/*
 * Assigns PackFragment's three injected fields from Dagger providers. The constructor and create
 * only keep the providers. injectMembers calls get once per provider on each call, in this order:
 * ShipRepository, FbSoundEffects, FbAmplitude. Each static setter writes a package-visible field
 * directly and overwrites any earlier value, so it can also be called by hand. Unlike
 * PackActivity_MembersInjector, it delegates to no other injector.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackFragment_MembersInjector implements MembersInjector<PackFragment> {
  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public PackFragment_MembersInjector(Provider<ShipRepository> shipRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider, Provider<FbAmplitude> fbAmplitudeProvider) {
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.sfxProvider = sfxProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  public static MembersInjector<PackFragment> create(
      Provider<ShipRepository> shipRepositoryProvider, Provider<FbSoundEffects> sfxProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new PackFragment_MembersInjector(shipRepositoryProvider, sfxProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(PackFragment instance) {
    // No field depends on another, so this order has no effect beyond the order of the get calls.
    injectShipRepository(instance, shipRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  public static void injectShipRepository(PackFragment instance, ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }

  public static void injectSfx(PackFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }

  public static void injectFbAmplitude(PackFragment instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

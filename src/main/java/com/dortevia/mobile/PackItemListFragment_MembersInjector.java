/*
 * Fills the fragment's three injected fields (carrier repository, sound effects and analytics)
 * from providers. injectMembers asks each provider for one value per call, in the order
 * repository, sound effects, analytics. It writes each value directly into the matching
 * package-visible field of the fragment. The static inject methods set one field each and can be
 * called alone. create builds the injector from the same three providers.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PackItemListFragment_MembersInjector implements MembersInjector<PackItemListFragment> {
  // Providers are held rather than values, so every injectMembers call asks them again.
  private final Provider<CarrierRepository> carrierRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public PackItemListFragment_MembersInjector(Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider, Provider<FbAmplitude> fbAmplitudeProvider) {
    this.carrierRepositoryProvider = carrierRepositoryProvider;
    this.sfxProvider = sfxProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  public static MembersInjector<PackItemListFragment> create(
      Provider<CarrierRepository> carrierRepositoryProvider, Provider<FbSoundEffects> sfxProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new PackItemListFragment_MembersInjector(carrierRepositoryProvider, sfxProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(PackItemListFragment instance) {
    injectCarrierRepository(instance, carrierRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  public static void injectCarrierRepository(PackItemListFragment instance,
      CarrierRepository carrierRepository) {
    instance.carrierRepository = carrierRepository;
  }

  public static void injectSfx(PackItemListFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }

  public static void injectFbAmplitude(PackItemListFragment instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

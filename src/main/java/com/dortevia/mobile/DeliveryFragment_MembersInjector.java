/*
 * Fills DeliveryFragment's injected fields from two providers. injectMembers fetches a
 * ShipRepository and an FbSoundEffects and passes each to a static setter that writes the field
 * directly. The setters work because those fields are package-private and this class shares their
 * package. Instances are built through create or the constructor with the same two providers.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  public DeliveryFragment_MembersInjector(Provider<ShipRepository> shipRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<DeliveryFragment> create(
      Provider<ShipRepository> shipRepositoryProvider, Provider<FbSoundEffects> sfxProvider) {
    return new DeliveryFragment_MembersInjector(shipRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    // Each injectMembers call asks both providers again, so whether instances share a repository
    // depends on how the provider is scoped.
    injectShipRepository(instance, shipRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.DeliveryFragment.shipRepository")
  public static void injectShipRepository(DeliveryFragment instance,
      ShipRepository shipRepository) {
    instance.shipRepository = shipRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.DeliveryFragment.sfx")
  public static void injectSfx(DeliveryFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}

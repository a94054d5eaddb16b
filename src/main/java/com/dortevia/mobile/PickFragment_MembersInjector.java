/*
 * Dagger members injector for PickFragment. injectMembers takes a pick repository and an
 * FbSoundEffects instance from its two providers and writes them into the fragment's
 * pickRepository and sfx fields. It sets no connection field, unlike the PickActivity injector.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickFragment_MembersInjector implements MembersInjector<PickFragment> {
  private final Provider<PickRepository> pickRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  public PickFragment_MembersInjector(Provider<PickRepository> pickRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.pickRepositoryProvider = pickRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<PickFragment> create(
      Provider<PickRepository> pickRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    return new PickFragment_MembersInjector(pickRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(PickFragment instance) {
    injectPickRepository(instance, pickRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  public static void injectPickRepository(PickFragment instance, PickRepository pickRepository) {
    instance.pickRepository = pickRepository;
  }

  /**
   * The setter's name follows the field name sfx rather than the FbSoundEffects type.
   */
  public static void injectSfx(PickFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}

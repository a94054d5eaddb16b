/*
 * Fills a PickItemListFragment's five injected fields: server connection, pick repository, sound
 * effects, settings manager and FbAmplitude. injectMembers asks each provider for a value when it
 * is called and passes it to one static setter per field, in declaration order. Each setter
 * assigns the fragment's field directly and does no checks, so a null from a provider reaches the
 * fragment unchanged.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettingsManager;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickItemListFragment_MembersInjector implements MembersInjector<PickItemListFragment> {
  /**
   * Each provider is kept rather than its value, so calling injectMembers twice asks every
   * provider again.
   */
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<PickRepository> pickRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  private final Provider<FishbowlSettingsManager> settingsProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public PickItemListFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider,
      Provider<FishbowlSettingsManager> settingsProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.pickRepositoryProvider = pickRepositoryProvider;
    this.sfxProvider = sfxProvider;
    this.settingsProvider = settingsProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with the same five
   * providers.
   */
  public static MembersInjector<PickItemListFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider,
      Provider<FishbowlSettingsManager> settingsProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new PickItemListFragment_MembersInjector(fishbowlConnectionProvider, pickRepositoryProvider, sfxProvider, settingsProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(PickItemListFragment instance) {
    // The setters write the fragment's fields directly, so none of those fields can be private.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPickRepository(instance, pickRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  public static void injectFishbowlConnection(PickItemListFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectPickRepository(PickItemListFragment instance,
      PickRepository pickRepository) {
    instance.pickRepository = pickRepository;
  }

  public static void injectSfx(PickItemListFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }

  public static void injectSettings(PickItemListFragment instance,
      FishbowlSettingsManager settings) {
    instance.settings = settings;
  }

  /**
   * Like the other setters, this one can be used alone to set just this field on an existing
   * fragment.
   */
  public static void injectFbAmplitude(PickItemListFragment instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

/*
 * Sets the fragment's fishbowlConnection field for dependency injection. The instance keeps a
 * Provider and, on each injectMembers call, takes one FishbowlConnection from it and writes it
 * through the static injectFishbowlConnection, which can also be called directly with a ready
 * value. create is a factory that does the same as the constructor. Because the field is
 * package-private, this class must stay in the fragment's package.
 */
package com.dortevia.mobile.settings;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsActivity_DevicePreferenceFragment_MembersInjector
    implements MembersInjector<GeneralSettingsActivity.DevicePreferenceFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public GeneralSettingsActivity_DevicePreferenceFragment_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<GeneralSettingsActivity.DevicePreferenceFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new GeneralSettingsActivity_DevicePreferenceFragment_MembersInjector(fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsActivity.DevicePreferenceFragment instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  public static void injectFishbowlConnection(GeneralSettingsActivity.DevicePreferenceFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

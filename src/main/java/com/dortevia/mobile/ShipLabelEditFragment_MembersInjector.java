/*
 * Fills the single @Inject field of ShipLabelEditFragment, its FishbowlConnection, for Dagger.
 * injectMembers gets an instance from the stored Provider on each call and assigns it through
 * injectFishbowlConnection, which writes the package-private field directly.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipLabelEditFragment_MembersInjector implements MembersInjector<ShipLabelEditFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public ShipLabelEditFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<ShipLabelEditFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new ShipLabelEditFragment_MembersInjector(fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(ShipLabelEditFragment instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  public static void injectFishbowlConnection(ShipLabelEditFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

/*
 * Dagger members injector that fills the connection field of a PartEditFragment. The instance
 * keeps the provider it was created with, and each injectMembers call gets a connection from that
 * provider and writes it straight into the fragment's field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartEditFragment_MembersInjector implements MembersInjector<PartEditFragment> {
  // Asked once for each injectMembers call.
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public PartEditFragment_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<PartEditFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new PartEditFragment_MembersInjector(fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(PartEditFragment instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  // Writes the field directly, so the field must be visible from this package.
  public static void injectFishbowlConnection(PartEditFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

/*
 * Dagger members injector for FbModuleActivity, which writes its single injected connection field.
 * Its static injectFishbowlConnection is also called by the DeliveryActivity, PartActivity and
 * PickActivity injectors, so the inherited field is set in one place.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbModuleActivity_MembersInjector implements MembersInjector<FbModuleActivity> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public FbModuleActivity_MembersInjector(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<FbModuleActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new FbModuleActivity_MembersInjector(fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(FbModuleActivity instance) {
    // The provider is asked on each injection, so each activity gets whatever instance the binding
    // supplies.
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  public static void injectFishbowlConnection(FbModuleActivity instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

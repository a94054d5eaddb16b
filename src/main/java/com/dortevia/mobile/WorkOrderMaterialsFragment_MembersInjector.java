/*
 * Fills the fishbowlConnection field of a WorkOrderMaterialsFragment through Dagger's
 * MembersInjector contract. The stored Provider is asked for an instance on each injectMembers
 * call, and the static method writes it into the field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderMaterialsFragment_MembersInjector implements MembersInjector<WorkOrderMaterialsFragment> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  public WorkOrderMaterialsFragment_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
  }

  public static MembersInjector<WorkOrderMaterialsFragment> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider) {
    return new WorkOrderMaterialsFragment_MembersInjector(fishbowlConnectionProvider);
  }

  @Override
  public void injectMembers(WorkOrderMaterialsFragment instance) {
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private in the fragment.
   */
  public static void injectFishbowlConnection(WorkOrderMaterialsFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }
}

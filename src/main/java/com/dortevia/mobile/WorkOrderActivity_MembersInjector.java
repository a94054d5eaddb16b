/*
 * Fills the injected fields of a WorkOrderActivity from two providers. The FishbowlConnection is
 * set through FbModuleActivity_MembersInjector, and the WorkOrderRepository is set directly.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WorkOrderActivity_MembersInjector implements MembersInjector<WorkOrderActivity> {
  /**
   * get() is called on each provider for every injectMembers call, so whether a new or a shared
   * instance arrives depends on that provider.
   */
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  public WorkOrderActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  public static MembersInjector<WorkOrderActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new WorkOrderActivity_MembersInjector(fishbowlConnectionProvider, workOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkOrderActivity instance) {
    // The inherited connection field is filled before the repository.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectWorkOrderRepository(instance, workOrderRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because workOrderRepository is package-private and
   * this class is in the same package.
   */
  @InjectedFieldSignature("com.dortevia.mobile.WorkOrderActivity.workOrderRepository")
  public static void injectWorkOrderRepository(WorkOrderActivity instance,
      WorkOrderRepository workOrderRepository) {
    instance.workOrderRepository = workOrderRepository;
  }
}

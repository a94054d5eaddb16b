/*
 * Fills the four injected fields of a WorkOrderFinishedFragment through Dagger's MembersInjector
 * contract. One Provider per dependency is stored at construction. injectMembers pulls an instance
 * from each Provider and passes it to the matching static method, which assigns the fragment's
 * field directly. The fragment reads workOrderRepository and fishbowlConnection when it fulfills a
 * work order.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.GoPuffer;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderFinishedFragment_MembersInjector implements MembersInjector<WorkOrderFinishedFragment> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<GoPuffer> pufferProvider;

  /**
   * Only stores the Providers; nothing is requested from them until injectMembers runs.
   */
  public WorkOrderFinishedFragment_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<GoPuffer> pufferProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.pufferProvider = pufferProvider;
  }

  public static MembersInjector<WorkOrderFinishedFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<GoPuffer> pufferProvider) {
    return new WorkOrderFinishedFragment_MembersInjector(systemRepositoryProvider, workOrderRepositoryProvider, fishbowlConnectionProvider, pufferProvider);
  }

  @Override
  public void injectMembers(WorkOrderFinishedFragment instance) {
    // Assigned in the order system repository, work order repository, connection, puffer; whether
    // each get returns a shared object depends on the binding's scope.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectWorkOrderRepository(instance, workOrderRepositoryProvider.get());
    injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectPuffer(instance, pufferProvider.get());
  }

  /**
   * These assign the fields directly, so none of them may be private in the fragment, and a caller
   * with ready instances can use them without Providers.
   */
  public static void injectSystemRepository(WorkOrderFinishedFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectWorkOrderRepository(WorkOrderFinishedFragment instance,
      WorkOrderRepository workOrderRepository) {
    instance.workOrderRepository = workOrderRepository;
  }

  public static void injectFishbowlConnection(WorkOrderFinishedFragment instance,
      FishbowlConnection fishbowlConnection) {
    instance.fishbowlConnection = fishbowlConnection;
  }

  public static void injectPuffer(WorkOrderFinishedFragment instance, GoPuffer puffer) {
    instance.puffer = puffer;
  }
}

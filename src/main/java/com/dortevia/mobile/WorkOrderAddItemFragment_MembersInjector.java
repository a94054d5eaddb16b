/*
 * Fills the three repository fields of a WorkOrderAddItemFragment through Dagger's MembersInjector
 * contract. The injector holds one Provider per repository. injectMembers asks each Provider for
 * an instance and hands it to the matching static method, which writes it straight into the
 * fragment's field. The static methods also let a repository be assigned without any Provider.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.database.repository.WorkOrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderAddItemFragment_MembersInjector implements MembersInjector<WorkOrderAddItemFragment> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  /**
   * The Providers are only stored here; nothing is requested from them until injectMembers runs.
   */
  public WorkOrderAddItemFragment_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  public static MembersInjector<WorkOrderAddItemFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new WorkOrderAddItemFragment_MembersInjector(systemRepositoryProvider, uomRepositoryProvider, workOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkOrderAddItemFragment instance) {
    // Fields are filled in a fixed order: SystemRepository, UomRepository, then
    // WorkOrderRepository; whether each get returns a new object depends on how its binding is
    // scoped.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectWorkOrderRepository(instance, workOrderRepositoryProvider.get());
  }

  /**
   * Each of these writes the field directly, so none of the fragment's repository fields can be
   * private.
   */
  public static void injectSystemRepository(WorkOrderAddItemFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectUomRepository(WorkOrderAddItemFragment instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectWorkOrderRepository(WorkOrderAddItemFragment instance,
      WorkOrderRepository workOrderRepository) {
    instance.workOrderRepository = workOrderRepository;
  }
}

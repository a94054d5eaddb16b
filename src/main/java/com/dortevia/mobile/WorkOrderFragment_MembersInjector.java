/*
 * Fills WorkOrderFragment's two package-visible injected fields, the repository and the sound
 * effects, from the providers given at construction. injectMembers asks each provider for a value
 * on every call, while the static inject methods assign one field directly.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.WorkOrderRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderFragment_MembersInjector implements MembersInjector<WorkOrderFragment> {
  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  public WorkOrderFragment_MembersInjector(
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  public static MembersInjector<WorkOrderFragment> create(
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<FbSoundEffects> sfxProvider) {
    return new WorkOrderFragment_MembersInjector(workOrderRepositoryProvider, sfxProvider);
  }

  @Override
  public void injectMembers(WorkOrderFragment instance) {
    // The repository is set before sfx. Whether get() returns a shared or a new instance depends
    // on how each provider is bound.
    injectWorkOrderRepository(instance, workOrderRepositoryProvider.get());
    injectSfx(instance, sfxProvider.get());
  }

  public static void injectWorkOrderRepository(WorkOrderFragment instance,
      WorkOrderRepository workOrderRepository) {
    instance.workOrderRepository = workOrderRepository;
  }

  public static void injectSfx(WorkOrderFragment instance, FbSoundEffects sfx) {
    instance.sfx = sfx;
  }
}

/*
 * Dagger members injector for DashboardDialogFragment. It holds one provider per repository the
 * fragment needs, and injectMembers asks each provider for an instance and writes it into the
 * fragment's matching field. The static setters are plain field assignments and can also be called
 * alone, one field at a time.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.BiReportRepository;
import com.dortevia.mobile.database.repository.BiScriptRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardDialogFragment_MembersInjector implements MembersInjector<DashboardDialogFragment> {
  private final Provider<BiReportRepository> biReportRepositoryProvider;

  private final Provider<BiScriptRepository> biScriptRepositoryProvider;

  public DashboardDialogFragment_MembersInjector(Provider<BiReportRepository> biReportRepositoryProvider,
      Provider<BiScriptRepository> biScriptRepositoryProvider) {
    this.biReportRepositoryProvider = biReportRepositoryProvider;
    this.biScriptRepositoryProvider = biScriptRepositoryProvider;
  }

  /**
   * Static factory that only stores the two providers, so no repository is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<DashboardDialogFragment> create(
      Provider<BiReportRepository> biReportRepositoryProvider,
      Provider<BiScriptRepository> biScriptRepositoryProvider) {
    return new DashboardDialogFragment_MembersInjector(biReportRepositoryProvider, biScriptRepositoryProvider);
  }

  @Override
  public void injectMembers(DashboardDialogFragment instance) {
    // The report repository is set before the script repository. Whether each get() returns a new
    // or a shared instance depends on how the binding is scoped.
    injectBiReportRepository(instance, biReportRepositoryProvider.get());
    injectBiScriptRepository(instance, biScriptRepositoryProvider.get());
  }

  public static void injectBiReportRepository(DashboardDialogFragment instance,
      BiReportRepository biReportRepository) {
    instance.biReportRepository = biReportRepository;
  }

  public static void injectBiScriptRepository(DashboardDialogFragment instance,
      BiScriptRepository biScriptRepository) {
    instance.biScriptRepository = biScriptRepository;
  }
}

/*
 * Fills the two repository fields of a ReportsDialogFragment from Dagger providers. create and the
 * constructor only store the providers. injectMembers asks each provider for a value at call time
 * and passes it to a static setter, which writes straight into the fragment's package-visible
 * field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.BiReportRepository;
import com.dortevia.mobile.database.repository.BiScriptRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsDialogFragment_MembersInjector implements MembersInjector<ReportsDialogFragment> {
  // Queried on every injectMembers call, so the provider's scoping decides whether fragments share
  // one repository instance.
  private final Provider<BiScriptRepository> biScriptRepositoryProvider;

  private final Provider<BiReportRepository> biReportRepositoryProvider;

  public ReportsDialogFragment_MembersInjector(
      Provider<BiScriptRepository> biScriptRepositoryProvider,
      Provider<BiReportRepository> biReportRepositoryProvider) {
    this.biScriptRepositoryProvider = biScriptRepositoryProvider;
    this.biReportRepositoryProvider = biReportRepositoryProvider;
  }

  public static MembersInjector<ReportsDialogFragment> create(
      Provider<BiScriptRepository> biScriptRepositoryProvider,
      Provider<BiReportRepository> biReportRepositoryProvider) {
    return new ReportsDialogFragment_MembersInjector(biScriptRepositoryProvider, biReportRepositoryProvider);
  }

  // The script repository is set before the report repository; neither value is null-checked here.
  @Override
  public void injectMembers(ReportsDialogFragment instance) {
    injectBiScriptRepository(instance, biScriptRepositoryProvider.get());
    injectBiReportRepository(instance, biReportRepositoryProvider.get());
  }

  public static void injectBiScriptRepository(ReportsDialogFragment instance,
      BiScriptRepository biScriptRepository) {
    // Writes the field directly, which is why the fragment's injected fields cannot be private.
    instance.biScriptRepository = biScriptRepository;
  }

  public static void injectBiReportRepository(ReportsDialogFragment instance,
      BiReportRepository biReportRepository) {
    instance.biReportRepository = biReportRepository;
  }
}

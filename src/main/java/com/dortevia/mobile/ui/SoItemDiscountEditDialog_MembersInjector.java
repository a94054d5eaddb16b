/*
 * Dagger members injector for the discount edit dialog. create wraps a provider of the tax-rate
 * repository, and injectMembers asks that provider for an instance and writes it straight into the
 * dialog's package-visible field. The static injectTaxRateRepository does the same assignment for
 * a repository the caller already holds.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.TaxRateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoItemDiscountEditDialog_MembersInjector implements MembersInjector<SoItemDiscountEditDialog> {
  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  public SoItemDiscountEditDialog_MembersInjector(
      Provider<TaxRateRepository> taxRateRepositoryProvider) {
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
  }

  public static MembersInjector<SoItemDiscountEditDialog> create(
      Provider<TaxRateRepository> taxRateRepositoryProvider) {
    return new SoItemDiscountEditDialog_MembersInjector(taxRateRepositoryProvider);
  }

  @Override
  public void injectMembers(SoItemDiscountEditDialog instance) {
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
  }

  public static void injectTaxRateRepository(SoItemDiscountEditDialog instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }
}

/*
 * Dagger MembersInjector for SoItemTaxRateEditDialog: it fills the taxRateRepository field from a
 * Provider.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.TaxRateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SoItemTaxRateEditDialog_MembersInjector implements MembersInjector<SoItemTaxRateEditDialog> {
  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  public SoItemTaxRateEditDialog_MembersInjector(Provider<TaxRateRepository> taxRateRepositoryProvider) {
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
  }

  public static MembersInjector<SoItemTaxRateEditDialog> create(
      Provider<TaxRateRepository> taxRateRepositoryProvider) {
    return new SoItemTaxRateEditDialog_MembersInjector(taxRateRepositoryProvider);
  }

  @Override
  public void injectMembers(SoItemTaxRateEditDialog instance) {
    // The provider is asked for a repository on each call; whether that returns a new or shared
    // instance depends on how the provider is bound.
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
  }

  // Static entry point that assigns the field directly. This works only because taxRateRepository
  // is not private and this class is in the same package.
  public static void injectTaxRateRepository(SoItemTaxRateEditDialog instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }
}

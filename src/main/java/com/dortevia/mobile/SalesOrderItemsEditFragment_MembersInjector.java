/*
 * Dagger members injector for SalesOrderItemsEditFragment that fills its two @Inject repository
 * fields from providers given at construction. create builds an instance. injectMembers asks each
 * provider for a value and passes it to the matching static method, which writes straight into the
 * field; the fields therefore cannot be private.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class SalesOrderItemsEditFragment_MembersInjector implements MembersInjector<SalesOrderItemsEditFragment> {
  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  public SalesOrderItemsEditFragment_MembersInjector(
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider) {
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
  }

  public static MembersInjector<SalesOrderItemsEditFragment> create(
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider) {
    return new SalesOrderItemsEditFragment_MembersInjector(taxRateRepositoryProvider, salesOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(SalesOrderItemsEditFragment instance) {
    // The tax rate repository is injected first and the sales order repository second. Each call
    // asks the providers again, so whether the same instances are reused depends on their scope.
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
    injectSalesOrderRepository(instance, salesOrderRepositoryProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderItemsEditFragment.taxRateRepository")
  public static void injectTaxRateRepository(SalesOrderItemsEditFragment instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderItemsEditFragment.salesOrderRepository")
  public static void injectSalesOrderRepository(SalesOrderItemsEditFragment instance,
      SalesOrderRepository salesOrderRepository) {
    instance.salesOrderRepository = salesOrderRepository;
  }
}

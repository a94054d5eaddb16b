/*
 * Fills the four repository fields of a SalesOrderItemDetailsFragment from Dagger providers. The
 * providers are stored at construction, and injectMembers() pulls one value from each, in the
 * order unit of measure, class, tax rate, product. Each static inject method then assigns its
 * value directly to the fragment's non-private field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesOrderItemDetailsFragment_MembersInjector implements MembersInjector<SalesOrderItemDetailsFragment> {
  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<QbClassRepository> qbClassRepositoryProvider;

  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Only keeps references; no provider is called until injectMembers().
   */
  public SalesOrderItemDetailsFragment_MembersInjector(
      Provider<UomRepository> uomRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.qbClassRepositoryProvider = qbClassRepositoryProvider;
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SalesOrderItemDetailsFragment> create(
      Provider<UomRepository> uomRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new SalesOrderItemDetailsFragment_MembersInjector(uomRepositoryProvider, qbClassRepositoryProvider, taxRateRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Calls get() on all four providers on every invocation; if one throws, the fields after it are
   * left unassigned.
   */
  @Override
  public void injectMembers(SalesOrderItemDetailsFragment instance) {
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectQbClassRepository(instance, qbClassRepositoryProvider.get());
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  /**
   * Static so a single repository can be set directly, bypassing the providers.
   */
  public static void injectUomRepository(SalesOrderItemDetailsFragment instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectQbClassRepository(SalesOrderItemDetailsFragment instance,
      QbClassRepository qbClassRepository) {
    instance.qbClassRepository = qbClassRepository;
  }

  public static void injectTaxRateRepository(SalesOrderItemDetailsFragment instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }

  /**
   * Last of the four assignments made by injectMembers().
   */
  public static void injectProductRepository(SalesOrderItemDetailsFragment instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}

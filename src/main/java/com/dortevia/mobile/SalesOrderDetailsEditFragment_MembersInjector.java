/*
 * Fills the seven repository fields of a SalesOrderDetailsEditFragment from Dagger providers. The
 * constructor or create() stores one provider per repository, and injectMembers() then asks each
 * provider for its value in declaration order. It passes each value to the matching static inject
 * method, which writes it straight into the fragment's field. The field assignments compile only
 * because this class shares the fragment's package and those fields are not private.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesOrderDetailsEditFragment_MembersInjector implements MembersInjector<SalesOrderDetailsEditFragment> {
  /**
   * Each field holds the source of one repository; nothing is fetched until injectMembers() runs.
   */
  private final Provider<CarrierRepository> carrierRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  private final Provider<LocationGroupRepository> locationGroupRepositoryProvider;

  private final Provider<QbClassRepository> qbClassRepositoryProvider;

  private final Provider<PaymentTermsRepository> paymentTermsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; no provider is called here, so building the injector has no side
   * effects on the repositories.
   */
  public SalesOrderDetailsEditFragment_MembersInjector(
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.carrierRepositoryProvider = carrierRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
    this.locationGroupRepositoryProvider = locationGroupRepositoryProvider;
    this.qbClassRepositoryProvider = qbClassRepositoryProvider;
    this.paymentTermsRepositoryProvider = paymentTermsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, so callers can obtain the injector through the
   * MembersInjector interface type.
   */
  public static MembersInjector<SalesOrderDetailsEditFragment> create(
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SalesOrderDetailsEditFragment_MembersInjector(carrierRepositoryProvider, systemRepositoryProvider, taxRateRepositoryProvider, locationGroupRepositoryProvider, qbClassRepositoryProvider, paymentTermsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Each call asks every provider for a value again, so injecting two fragments makes fourteen
   * get() calls, seven each.
   */
  @Override
  public void injectMembers(SalesOrderDetailsEditFragment instance) {
    // Assignments run in field order, carrier first and user last; if a provider's get() throws,
    // the fields after it stay unset.
    injectCarrierRepository(instance, carrierRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
    injectLocationGroupRepository(instance, locationGroupRepositoryProvider.get());
    injectQbClassRepository(instance, qbClassRepositoryProvider.get());
    injectPaymentTermsRepository(instance, paymentTermsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static so a caller can set one repository directly, for example a test, without going through
   * a provider.
   */
  public static void injectCarrierRepository(SalesOrderDetailsEditFragment instance,
      CarrierRepository carrierRepository) {
    instance.carrierRepository = carrierRepository;
  }

  /**
   * Overwrites any value already in the field; there is no null check on the argument.
   */
  public static void injectSystemRepository(SalesOrderDetailsEditFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectTaxRateRepository(SalesOrderDetailsEditFragment instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }

  public static void injectLocationGroupRepository(SalesOrderDetailsEditFragment instance,
      LocationGroupRepository locationGroupRepository) {
    instance.locationGroupRepository = locationGroupRepository;
  }

  public static void injectQbClassRepository(SalesOrderDetailsEditFragment instance,
      QbClassRepository qbClassRepository) {
    instance.qbClassRepository = qbClassRepository;
  }

  public static void injectPaymentTermsRepository(SalesOrderDetailsEditFragment instance,
      PaymentTermsRepository paymentTermsRepository) {
    instance.paymentTermsRepository = paymentTermsRepository;
  }

  /**
   * Last of the seven setters that injectMembers() calls.
   */
  public static void injectUserRepository(SalesOrderDetailsEditFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

/*
 * Fills the nine repository fields of PurchaseOrderDetailsEditFragment from Dagger providers. The
 * constructor and create only store one Provider per repository. Nothing is looked up until
 * injectMembers runs. injectMembers then calls get() on each provider and hands the value to a
 * matching static inject method, which assigns the fragment field directly. Because those methods
 * write the fields from outside the class, each field has to stay non-private and visible within
 * com.dortevia.mobile.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.CarrierRepository;
import com.dortevia.mobile.database.repository.LocationGroupRepository;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.database.repository.ShipTermsRepository;
import com.dortevia.mobile.database.repository.SystemPropertiesRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.database.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PurchaseOrderDetailsEditFragment_MembersInjector implements MembersInjector<PurchaseOrderDetailsEditFragment> {
  /**
   * Each provider is queried only inside injectMembers. Whether get() returns a shared instance or
   * a new one depends on how that repository is bound and scoped.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<LocationGroupRepository> locationGroupRepositoryProvider;

  private final Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider;

  private final Provider<QbClassRepository> qbClassRepositoryProvider;

  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  private final Provider<PaymentTermsRepository> paymentTermsRepositoryProvider;

  private final Provider<CarrierRepository> carrierRepositoryProvider;

  private final Provider<ShipTermsRepository> shipTermsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are stored as given, without calling them. The parameter order matches the field
   * order and create's order.
   */
  public PurchaseOrderDetailsEditFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider,
      Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<ShipTermsRepository> shipTermsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.locationGroupRepositoryProvider = locationGroupRepositoryProvider;
    this.systemPropertiesRepositoryProvider = systemPropertiesRepositoryProvider;
    this.qbClassRepositoryProvider = qbClassRepositoryProvider;
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
    this.paymentTermsRepositoryProvider = paymentTermsRepositoryProvider;
    this.carrierRepositoryProvider = carrierRepositoryProvider;
    this.shipTermsRepositoryProvider = shipTermsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory with the same arguments as the constructor. Each parameter has a distinct
   * Provider type, so passing two of them in the wrong order fails to compile.
   */
  public static MembersInjector<PurchaseOrderDetailsEditFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider,
      Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<ShipTermsRepository> shipTermsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PurchaseOrderDetailsEditFragment_MembersInjector(systemRepositoryProvider, locationGroupRepositoryProvider, systemPropertiesRepositoryProvider, qbClassRepositoryProvider, taxRateRepositoryProvider, paymentTermsRepositoryProvider, carrierRepositoryProvider, shipTermsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Runs the nine assignments in the listed order, with one get() per field. A second call injects
   * again and replaces every field. If a provider throws, the fields set before it keep their
   * values and the later ones stay unset.
   */
  @Override
  public void injectMembers(PurchaseOrderDetailsEditFragment instance) {
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectLocationGroupRepository(instance, locationGroupRepositoryProvider.get());
    injectSystemPropertiesRepository(instance, systemPropertiesRepositoryProvider.get());
    injectQbClassRepository(instance, qbClassRepositoryProvider.get());
    injectTaxRateRepository(instance, taxRateRepositoryProvider.get());
    injectPaymentTermsRepository(instance, paymentTermsRepositoryProvider.get());
    injectCarrierRepository(instance, carrierRepositoryProvider.get());
    injectShipTermsRepository(instance, shipTermsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. Because the
   * method is static and public, a test can set the field without going through a provider.
   */
  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.systemRepository")
  public static void injectSystemRepository(PurchaseOrderDetailsEditFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.locationGroupRepository")
  public static void injectLocationGroupRepository(PurchaseOrderDetailsEditFragment instance,
      LocationGroupRepository locationGroupRepository) {
    instance.locationGroupRepository = locationGroupRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.systemPropertiesRepository")
  public static void injectSystemPropertiesRepository(PurchaseOrderDetailsEditFragment instance,
      SystemPropertiesRepository systemPropertiesRepository) {
    instance.systemPropertiesRepository = systemPropertiesRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.qbClassRepository")
  public static void injectQbClassRepository(PurchaseOrderDetailsEditFragment instance,
      QbClassRepository qbClassRepository) {
    instance.qbClassRepository = qbClassRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.taxRateRepository")
  public static void injectTaxRateRepository(PurchaseOrderDetailsEditFragment instance,
      TaxRateRepository taxRateRepository) {
    instance.taxRateRepository = taxRateRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.paymentTermsRepository")
  public static void injectPaymentTermsRepository(PurchaseOrderDetailsEditFragment instance,
      PaymentTermsRepository paymentTermsRepository) {
    instance.paymentTermsRepository = paymentTermsRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.carrierRepository")
  public static void injectCarrierRepository(PurchaseOrderDetailsEditFragment instance,
      CarrierRepository carrierRepository) {
    instance.carrierRepository = carrierRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.shipTermsRepository")
  public static void injectShipTermsRepository(PurchaseOrderDetailsEditFragment instance,
      ShipTermsRepository shipTermsRepository) {
    instance.shipTermsRepository = shipTermsRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.PurchaseOrderDetailsEditFragment.userRepository")
  public static void injectUserRepository(PurchaseOrderDetailsEditFragment instance,
      UserRepository userRepository) {
    // Last of the nine setters. Adding an injected field to the fragment needs a provider field,
    // constructor and create parameters, a line in injectMembers and a setter like these.
    instance.userRepository = userRepository;
  }
}

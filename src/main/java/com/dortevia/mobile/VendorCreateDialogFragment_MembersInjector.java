/*
 * Fills the three repository fields of a VendorCreateDialogFragment. The constructor, or create,
 * keeps one Provider per repository. Each injectMembers call asks each provider for a value and
 * writes it through the matching static setter, in the order vendor, payment terms, ship terms.
 * The setters assign the fields directly, so those fields must stay visible within the package.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.ShipTermsRepository;
import com.dortevia.mobile.database.repository.VendorRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VendorCreateDialogFragment_MembersInjector implements MembersInjector<VendorCreateDialogFragment> {
  private final Provider<VendorRepository> vendorRepositoryProvider;

  private final Provider<PaymentTermsRepository> paymentTermsRepositoryProvider;

  private final Provider<ShipTermsRepository> shipTermsRepositoryProvider;

  public VendorCreateDialogFragment_MembersInjector(
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<ShipTermsRepository> shipTermsRepositoryProvider) {
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.paymentTermsRepositoryProvider = paymentTermsRepositoryProvider;
    this.shipTermsRepositoryProvider = shipTermsRepositoryProvider;
  }

  public static MembersInjector<VendorCreateDialogFragment> create(
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<ShipTermsRepository> shipTermsRepositoryProvider) {
    return new VendorCreateDialogFragment_MembersInjector(vendorRepositoryProvider, paymentTermsRepositoryProvider, shipTermsRepositoryProvider);
  }

  @Override
  public void injectMembers(VendorCreateDialogFragment instance) {
    // A value is fetched from each provider on every call; nothing is cached, so whether instances
    // are shared is up to the providers.
    injectVendorRepository(instance, vendorRepositoryProvider.get());
    injectPaymentTermsRepository(instance, paymentTermsRepositoryProvider.get());
    injectShipTermsRepository(instance, shipTermsRepositoryProvider.get());
  }

  // The annotation records the exact field each setter fills; the next two setters follow the same
  // pattern.
  @InjectedFieldSignature("com.dortevia.mobile.VendorCreateDialogFragment.vendorRepository")
  public static void injectVendorRepository(VendorCreateDialogFragment instance,
      VendorRepository vendorRepository) {
    instance.vendorRepository = vendorRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.VendorCreateDialogFragment.paymentTermsRepository")
  public static void injectPaymentTermsRepository(VendorCreateDialogFragment instance,
      PaymentTermsRepository paymentTermsRepository) {
    instance.paymentTermsRepository = paymentTermsRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.VendorCreateDialogFragment.shipTermsRepository")
  public static void injectShipTermsRepository(VendorCreateDialogFragment instance,
      ShipTermsRepository shipTermsRepository) {
    instance.shipTermsRepository = shipTermsRepository;
  }
}

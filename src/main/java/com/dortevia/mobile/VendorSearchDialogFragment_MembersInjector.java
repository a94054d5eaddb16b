/*
 * Assigns a VendorRepository to a VendorSearchDialogFragment through Dagger's MembersInjector
 * contract. The injector keeps only a Provider, and each injectMembers call pulls one repository
 * from it and writes it into the fragment's field.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.VendorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VendorSearchDialogFragment_MembersInjector implements MembersInjector<VendorSearchDialogFragment> {
  private final Provider<VendorRepository> vendorRepositoryProvider;

  public VendorSearchDialogFragment_MembersInjector(Provider<VendorRepository> vendorRepositoryProvider) {
    this.vendorRepositoryProvider = vendorRepositoryProvider;
  }

  public static MembersInjector<VendorSearchDialogFragment> create(
      Provider<VendorRepository> vendorRepositoryProvider) {
    return new VendorSearchDialogFragment_MembersInjector(vendorRepositoryProvider);
  }

  @Override
  public void injectMembers(VendorSearchDialogFragment instance) {
    injectVendorRepository(instance, vendorRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so vendorRepository cannot be private in the fragment, and a caller
   * that already holds a repository can use this without any Provider.
   */
  public static void injectVendorRepository(VendorSearchDialogFragment instance,
      VendorRepository vendorRepository) {
    instance.vendorRepository = vendorRepository;
  }
}

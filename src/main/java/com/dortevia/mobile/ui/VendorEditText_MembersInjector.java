/*
 * Fills the two package-private repository fields of a VendorEditText from Dagger providers.
 * injectMembers calls get() on each provider at injection time and passes the values to the static
 * setters, which can also be called on their own with ready instances. create is a static factory
 * equivalent to the constructor.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.VendorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VendorEditText_MembersInjector implements MembersInjector<VendorEditText> {
  /**
   * Held unresolved from construction; each injectMembers call asks both providers again.
   */
  private final Provider<VendorRepository> vendorRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public VendorEditText_MembersInjector(Provider<VendorRepository> vendorRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<VendorEditText> create(
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new VendorEditText_MembersInjector(vendorRepositoryProvider, systemRepositoryProvider);
  }

  @Override
  public void injectMembers(VendorEditText instance) {
    injectVendorRepository(instance, vendorRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  public static void injectVendorRepository(VendorEditText instance,
      VendorRepository vendorRepository) {
    instance.vendorRepository = vendorRepository;
  }

  public static void injectSystemRepository(VendorEditText instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}

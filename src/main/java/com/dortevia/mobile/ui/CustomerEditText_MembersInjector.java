/*
 * Sets the two injected repository fields of a CustomerEditText. The injector holds one provider
 * per repository, and injectMembers asks each provider for a value on every call. It passes each
 * value to a static setter that writes the package-visible field directly, so a caller that
 * already holds the repositories can also use those setters on their own.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.CustomerRepository;
import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerEditText_MembersInjector implements MembersInjector<CustomerEditText> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerEditText_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<CustomerEditText> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerEditText_MembersInjector(systemRepositoryProvider, customerRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomerEditText instance) {
    // A fresh get() happens on each injection, so whether instances share one repository depends
    // on the provider's scope.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
  }

  public static void injectSystemRepository(CustomerEditText instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectCustomerRepository(CustomerEditText instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }
}

/*
 * Fills CustomerSearchDialogFragment's injected field. Each injectMembers call asks the provider
 * for a CustomerRepository and writes it straight into the fragment's package-visible field.
 * Because the field is assigned directly rather than through a setter, it cannot be private.
 * Whether each call yields a new repository or a shared one depends on how the provider is scoped.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerSearchDialogFragment_MembersInjector implements MembersInjector<CustomerSearchDialogFragment> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerSearchDialogFragment_MembersInjector(
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static MembersInjector<CustomerSearchDialogFragment> create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerSearchDialogFragment_MembersInjector(customerRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomerSearchDialogFragment instance) {
    injectCustomerRepository(instance, customerRepositoryProvider.get());
  }

  public static void injectCustomerRepository(CustomerSearchDialogFragment instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }
}

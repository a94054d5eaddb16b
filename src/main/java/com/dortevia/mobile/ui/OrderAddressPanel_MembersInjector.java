/*
 * Sets OrderAddressPanel's two @Inject repository fields from Dagger providers. injectMembers
 * takes one instance from each provider and writes it straight into the field. That direct write
 * from another class is why the fields in the panel are package-private rather than private. The
 * static inject methods set one field each and can be called on their own.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.StateRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAddressPanel_MembersInjector implements MembersInjector<OrderAddressPanel> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<StateRepository> stateRepositoryProvider;

  public OrderAddressPanel_MembersInjector(Provider<CountryRepository> countryRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  public static MembersInjector<OrderAddressPanel> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    return new OrderAddressPanel_MembersInjector(countryRepositoryProvider, stateRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderAddressPanel instance) {
    // Provider.get is called on every injection, so whether panels share a repository depends on
    // how it is bound.
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectStateRepository(instance, stateRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.OrderAddressPanel.countryRepository")
  public static void injectCountryRepository(OrderAddressPanel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.OrderAddressPanel.stateRepository")
  public static void injectStateRepository(OrderAddressPanel instance,
      StateRepository stateRepository) {
    instance.stateRepository = stateRepository;
  }
}

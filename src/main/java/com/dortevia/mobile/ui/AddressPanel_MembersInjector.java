/*
 * Fills an AddressPanel's countryRepository and stateRepository fields. injectMembers asks each
 * provider for an instance on every call and assigns it through the static inject methods. Those
 * methods can also be called directly with ready-made repositories. The fields are
 * package-visible, which lets this class, in the same package, assign them.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.StateRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressPanel_MembersInjector implements MembersInjector<AddressPanel> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<StateRepository> stateRepositoryProvider;

  public AddressPanel_MembersInjector(Provider<CountryRepository> countryRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  // Factory that does the same as the constructor.
  public static MembersInjector<AddressPanel> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    return new AddressPanel_MembersInjector(countryRepositoryProvider, stateRepositoryProvider);
  }

  @Override
  public void injectMembers(AddressPanel instance) {
    // Each call asks both providers again, so whether panels share repositories depends on what
    // the providers return.
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectStateRepository(instance, stateRepositoryProvider.get());
  }

  public static void injectCountryRepository(AddressPanel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectStateRepository(AddressPanel instance, StateRepository stateRepository) {
    instance.stateRepository = stateRepository;
  }
}

/*
 * Supplies the CountryRepository field of a PaymentComponent. The repository comes from a provider
 * passed in when this object is created, and injectMembers assigns it to the field.
 */
package com.dortevia.mobile.ui.components;

import com.dortevia.mobile.database.repository.CountryRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentComponent_MembersInjector implements MembersInjector<PaymentComponent> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  public PaymentComponent_MembersInjector(Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<PaymentComponent> create(
      Provider<CountryRepository> countryRepositoryProvider) {
    return new PaymentComponent_MembersInjector(countryRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentComponent instance) {
    // Asks the provider for a repository on each injection and assigns it to that instance's
    // field.
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.components.PaymentComponent.countryRepository")
  public static void injectCountryRepository(PaymentComponent instance,
      CountryRepository countryRepository) {
    // Writes the package-private field directly, which requires this class to be in the same
    // package as PaymentComponent.
    instance.countryRepository = countryRepository;
  }
}

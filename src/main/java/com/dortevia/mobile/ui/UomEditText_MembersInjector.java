/*
 * Dagger MembersInjector for UomEditText. injectMembers takes one repository from each Provider
 * and hands it to the matching static method, which writes the field directly. lookUpUom uses both
 * fields, so both must be set before the view validates text.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.UomConversionRepository;
import com.dortevia.mobile.database.repository.UomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UomEditText_MembersInjector implements MembersInjector<UomEditText> {
  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<UomConversionRepository> uomConversionRepositoryProvider;

  public UomEditText_MembersInjector(Provider<UomRepository> uomRepositoryProvider,
      Provider<UomConversionRepository> uomConversionRepositoryProvider) {
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.uomConversionRepositoryProvider = uomConversionRepositoryProvider;
  }

  public static MembersInjector<UomEditText> create(Provider<UomRepository> uomRepositoryProvider,
      Provider<UomConversionRepository> uomConversionRepositoryProvider) {
    return new UomEditText_MembersInjector(uomRepositoryProvider, uomConversionRepositoryProvider);
  }

  @Override
  public void injectMembers(UomEditText instance) {
    // The unit repository is set first, then the conversion repository; each provider is asked
    // once per injection.
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectUomConversionRepository(instance, uomConversionRepositoryProvider.get());
  }

  // Direct assignment works because the field is not private and this class is in the same
  // package.
  public static void injectUomRepository(UomEditText instance, UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectUomConversionRepository(UomEditText instance,
      UomConversionRepository uomConversionRepository) {
    instance.uomConversionRepository = uomConversionRepository;
  }
}

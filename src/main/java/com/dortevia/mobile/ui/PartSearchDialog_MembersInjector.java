/*
 * Fills PartSearchDialog's injected partRepository field from a Provider. create() and the
 * constructor keep the provider. injectMembers fetches an instance with get() on each call and
 * hands it to the static injectPartRepository, which writes the field directly; this works because
 * the field is package-visible and the class is in the same package.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.PartRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartSearchDialog_MembersInjector implements MembersInjector<PartSearchDialog> {
  private final Provider<PartRepository> partRepositoryProvider;

  public PartSearchDialog_MembersInjector(Provider<PartRepository> partRepositoryProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
  }

  public static MembersInjector<PartSearchDialog> create(
      Provider<PartRepository> partRepositoryProvider) {
    return new PartSearchDialog_MembersInjector(partRepositoryProvider);
  }

  @Override
  public void injectMembers(PartSearchDialog instance) {
    injectPartRepository(instance, partRepositoryProvider.get());
  }

  // The annotation records the full name of the field this method writes.
  @InjectedFieldSignature("com.dortevia.mobile.ui.PartSearchDialog.partRepository")
  public static void injectPartRepository(PartSearchDialog instance,
      PartRepository partRepository) {
    instance.partRepository = partRepository;
  }
}

/*
 * Fills DisplayPdfFileFragment's injected SystemRepository field from a single provider.
 * injectMembers asks the provider for a value each time and passes it to a static setter that
 * assigns the package-private field directly. Instances are built through create or the
 * constructor.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
public final class DisplayPdfFileFragment_MembersInjector implements MembersInjector<DisplayPdfFileFragment> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public DisplayPdfFileFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<DisplayPdfFileFragment> create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new DisplayPdfFileFragment_MembersInjector(systemRepositoryProvider);
  }

  @Override
  public void injectMembers(DisplayPdfFileFragment instance) {
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.DisplayPdfFileFragment.systemRepository")
  public static void injectSystemRepository(DisplayPdfFileFragment instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}

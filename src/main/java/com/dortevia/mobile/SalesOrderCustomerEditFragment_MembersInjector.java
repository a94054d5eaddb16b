/*
 * Dagger-generated members injector that sets the fragment's systemRepository field from a
 * Provider.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.SystemRepository;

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
public final class SalesOrderCustomerEditFragment_MembersInjector implements MembersInjector<SalesOrderCustomerEditFragment> {
  // Supplies the repository; get() is called on each injection.
  private final Provider<SystemRepository> systemRepositoryProvider;

  public SalesOrderCustomerEditFragment_MembersInjector(
      Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<SalesOrderCustomerEditFragment> create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new SalesOrderCustomerEditFragment_MembersInjector(systemRepositoryProvider);
  }

  @Override
  public void injectMembers(SalesOrderCustomerEditFragment instance) {
    // SystemRepository is the only member injected.
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.SalesOrderCustomerEditFragment.systemRepository")
  public static void injectSystemRepository(SalesOrderCustomerEditFragment instance,
      SystemRepository systemRepository) {
    // Assigns the field directly, so systemRepository cannot be private in the fragment.
    instance.systemRepository = systemRepository;
  }
}

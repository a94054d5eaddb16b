/*
 * Sets PartEditText's part and system repository fields from Dagger providers. injectMembers takes
 * one instance from each provider and assigns it directly. That direct assignment requires both
 * fields in PartEditText to be non-private. Each static inject method sets exactly one field and
 * can be called on its own.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PartEditText_MembersInjector implements MembersInjector<PartEditText> {
  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  public PartEditText_MembersInjector(Provider<PartRepository> partRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  public static MembersInjector<PartEditText> create(
      Provider<PartRepository> partRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    return new PartEditText_MembersInjector(partRepositoryProvider, systemRepositoryProvider);
  }

  @Override
  public void injectMembers(PartEditText instance) {
    // A fresh Provider.get per call; sharing of instances follows the binding's scope.
    injectPartRepository(instance, partRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.PartEditText.partRepository")
  public static void injectPartRepository(PartEditText instance, PartRepository partRepository) {
    instance.partRepository = partRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.PartEditText.systemRepository")
  public static void injectSystemRepository(PartEditText instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}

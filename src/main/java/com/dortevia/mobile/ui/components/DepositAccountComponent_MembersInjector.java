package com.dortevia.mobile.ui.components;

import com.dortevia.mobile.database.repository.DepositAccountRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositAccountComponent_MembersInjector implements MembersInjector<DepositAccountComponent> {
  private final Provider<DepositAccountRepository> depositAccountRepositoryProvider;

  public DepositAccountComponent_MembersInjector(
      Provider<DepositAccountRepository> depositAccountRepositoryProvider) {
    this.depositAccountRepositoryProvider = depositAccountRepositoryProvider;
  }

  public static MembersInjector<DepositAccountComponent> create(
      Provider<DepositAccountRepository> depositAccountRepositoryProvider) {
    return new DepositAccountComponent_MembersInjector(depositAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(DepositAccountComponent instance) {
    injectDepositAccountRepository(instance, depositAccountRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.components.DepositAccountComponent.depositAccountRepository")
  public static void injectDepositAccountRepository(DepositAccountComponent instance,
      DepositAccountRepository depositAccountRepository) {
    instance.depositAccountRepository = depositAccountRepository;
  }
}

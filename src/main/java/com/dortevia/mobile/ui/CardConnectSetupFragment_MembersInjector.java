/*
 * Fills CardConnectSetupFragment's injected repository field from a Provider. Each injectMembers
 * call fetches a repository from the provider and assigns it through the static helper, which
 * other code can also call directly.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.CardConnectRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardConnectSetupFragment_MembersInjector implements MembersInjector<CardConnectSetupFragment> {
  private final Provider<CardConnectRepository> cardConnectRepositoryProvider;

  public CardConnectSetupFragment_MembersInjector(
      Provider<CardConnectRepository> cardConnectRepositoryProvider) {
    this.cardConnectRepositoryProvider = cardConnectRepositoryProvider;
  }

  public static MembersInjector<CardConnectSetupFragment> create(
      Provider<CardConnectRepository> cardConnectRepositoryProvider) {
    return new CardConnectSetupFragment_MembersInjector(cardConnectRepositoryProvider);
  }

  @Override
  public void injectMembers(CardConnectSetupFragment instance) {
    injectCardConnectRepository(instance, cardConnectRepositoryProvider.get());
  }

  // Assigns the field directly, so the field must stay non-private for this same-package class to
  // reach it.
  public static void injectCardConnectRepository(CardConnectSetupFragment instance,
      CardConnectRepository cardConnectRepository) {
    instance.cardConnectRepository = cardConnectRepository;
  }
}

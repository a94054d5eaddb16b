/*
 * Fills the two repository fields of a PaymentMethodComponent from their providers. injectMembers
 * asks each provider for an instance and assigns it through the static injectWalletRepository and
 * injectPaymentMethodRepository, which write the package-visible fields directly.
 */
package com.dortevia.mobile.ui.components;

import com.dortevia.mobile.database.repository.PaymentMethodRepository;
import com.dortevia.mobile.database.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodComponent_MembersInjector implements MembersInjector<PaymentMethodComponent> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  /**
   * Only the providers are stored, so no repository is fetched until injectMembers runs.
   */
  public PaymentMethodComponent_MembersInjector(Provider<WalletRepository> walletRepositoryProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  public static MembersInjector<PaymentMethodComponent> create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    return new PaymentMethodComponent_MembersInjector(walletRepositoryProvider, paymentMethodRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodComponent instance) {
    // Each call makes a fresh get() on every provider; whether instances are shared depends on the
    // providers.
    injectWalletRepository(instance, walletRepositoryProvider.get());
    injectPaymentMethodRepository(instance, paymentMethodRepositoryProvider.get());
  }

  /**
   * Static, so the assignment can be made by anything that already holds a repository instance,
   * without a provider.
   */
  public static void injectWalletRepository(PaymentMethodComponent instance,
      WalletRepository walletRepository) {
    instance.walletRepository = walletRepository;
  }

  public static void injectPaymentMethodRepository(PaymentMethodComponent instance,
      PaymentMethodRepository paymentMethodRepository) {
    instance.paymentMethodRepository = paymentMethodRepository;
  }
}

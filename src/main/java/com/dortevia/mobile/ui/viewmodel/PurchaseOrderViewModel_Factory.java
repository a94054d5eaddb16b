/*
 * Builds PurchaseOrderViewModel instances for Dagger from eight Providers, one per constructor
 * parameter. The Providers are captured once, when the factory is constructed. Each get() call
 * asks every Provider for a value and passes the values, in constructor order, to newInstance,
 * which calls the constructor directly. create is a static equivalent of the constructor, and
 * newInstance lets a caller that already holds the dependencies skip the Providers.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.PaymentTermsRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseOrderViewModel_Factory implements Factory<PurchaseOrderViewModel> {
  /**
   * Each dependency is held as a Provider so that it is resolved on every get() call rather than
   * once here.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<PaymentTermsRepository> paymentTermsRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the Providers; nothing is resolved until get() runs.
   */
  public PurchaseOrderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.paymentTermsRepositoryProvider = paymentTermsRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PurchaseOrderViewModel get() {
    // Resolves all eight Providers again on each call, so whether a repository instance is reused
    // across view models depends on how its Provider is scoped.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), purchaseOrderRepositoryProvider.get(), systemRepositoryProvider.get(), currencyRepositoryProvider.get(), paymentTermsRepositoryProvider.get(), customFieldRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PurchaseOrderViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Returns a new factory on every call; no instance is cached.
    return new PurchaseOrderViewModel_Factory(applicationProvider, savedStateHandleProvider, purchaseOrderRepositoryProvider, systemRepositoryProvider, currencyRepositoryProvider, paymentTermsRepositoryProvider, customFieldRepositoryProvider, userRepositoryProvider);
  }

  public static PurchaseOrderViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PurchaseOrderRepository purchaseOrderRepository,
      SystemRepository systemRepository, CurrencyRepository currencyRepository,
      PaymentTermsRepository paymentTermsRepository, CustomFieldRepository customFieldRepository,
      UserRepository userRepository) {
    // Passes its arguments straight to the constructor with no checks.
    return new PurchaseOrderViewModel(application, savedStateHandle, purchaseOrderRepository, systemRepository, currencyRepository, paymentTermsRepository, customFieldRepository, userRepository);
  }
}

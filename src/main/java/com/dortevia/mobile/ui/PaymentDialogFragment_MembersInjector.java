/*
 * Fills the four injected fields of a PaymentDialogFragment from Dagger providers. create wraps
 * the providers in an injector, and injectMembers takes one value from each provider in a fixed
 * order: system, sales order, card connect, then FbAmplitude. Each value goes to a static setter
 * that writes the matching field directly, so those fields must be reachable from this package.
 * The static setters can also be called alone to set a single field.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.FbAmplitude;
import com.dortevia.mobile.database.repository.CardConnectRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SpellCheckingInspection",
    "Convert2Diamond",
    "rawtypes",
    "WeakerAccess"
})
public final class PaymentDialogFragment_MembersInjector implements MembersInjector<PaymentDialogFragment> {
  // Each provider is asked for a value only when injectMembers runs, not when the injector is
  // built.
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  private final Provider<CardConnectRepository> cardConnectRepositoryProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public PaymentDialogFragment_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<CardConnectRepository> cardConnectRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
    this.cardConnectRepositoryProvider = cardConnectRepositoryProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  // Factory with the same effect as the constructor, typed as the MembersInjector interface.
  public static MembersInjector<PaymentDialogFragment> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<CardConnectRepository> cardConnectRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new PaymentDialogFragment_MembersInjector(systemRepositoryProvider, salesOrderRepositoryProvider, cardConnectRepositoryProvider, fbAmplitudeProvider);
  }

  @Override
  public void injectMembers(PaymentDialogFragment instance) {
    // A fresh get() per field on every call, so whether two fragments share an instance depends on
    // each provider's scope.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectSalesOrderRepository(instance, salesOrderRepositoryProvider.get());
    injectCardConnectRepository(instance, cardConnectRepositoryProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  public static void injectSystemRepository(PaymentDialogFragment instance,
      SystemRepository systemRepository) {
    // Plain assignment with no null check; whatever the caller passes replaces the current field
    // value.
    instance.systemRepository = systemRepository;
  }

  public static void injectSalesOrderRepository(PaymentDialogFragment instance,
      SalesOrderRepository salesOrderRepository) {
    instance.salesOrderRepository = salesOrderRepository;
  }

  public static void injectCardConnectRepository(PaymentDialogFragment instance,
      CardConnectRepository cardConnectRepository) {
    instance.cardConnectRepository = cardConnectRepository;
  }

  public static void injectFbAmplitude(PaymentDialogFragment instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

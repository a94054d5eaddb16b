/*
 * Builds ShipLabelEditViewModel instances for Dagger from fourteen providers: the Application, a
 * SavedStateHandle and twelve repositories. The constructor or create stores the providers. get
 * resolves every one in a fixed order and hands the values to newInstance, which calls the view
 * model's constructor. No resolved value is cached, so each get produces a separate view model.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.database.repository.CurrencyRepository;
import com.dortevia.mobile.database.repository.PluginRepository;
import com.dortevia.mobile.database.repository.PurchaseOrderRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.ShipRepository;
import com.dortevia.mobile.database.repository.ShippoRepository;
import com.dortevia.mobile.database.repository.StateRepository;
import com.dortevia.mobile.database.repository.SystemPropertiesRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.database.repository.TransferOrderRepository;
import com.dortevia.mobile.database.repository.UomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved values, so one factory can serve many view model creations.
 */
public final class ShipLabelEditViewModel_Factory implements Factory<ShipLabelEditViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Asked again on every get, so each new view model receives whatever handle the provider returns
   * at that moment rather than one stored here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The twelve repository providers follow the order of the constructor parameters. That order is
   * repeated in get, create and newInstance and has to stay aligned across all four.
   */
  private final Provider<PluginRepository> pluginRepositoryProvider;

  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<StateRepository> stateRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider;

  private final Provider<CurrencyRepository> currencyRepositoryProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  private final Provider<TransferOrderRepository> transferOrderRepositoryProvider;

  /**
   * Last constructor argument. Adding a dependency means adding a provider field here, a parameter
   * to both the constructor and create, and an argument in get and newInstance.
   */
  private final Provider<ShippoRepository> shippoRepositoryProvider;

  /**
   * Only stores references; no provider is invoked here, so no dependency is built until get runs.
   */
  public ShipLabelEditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PluginRepository> pluginRepositoryProvider,
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<TransferOrderRepository> transferOrderRepositoryProvider,
      Provider<ShippoRepository> shippoRepositoryProvider) {
    // The providers are stored as given. A null provider is accepted at this point and only fails
    // when get calls it.
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pluginRepositoryProvider = pluginRepositoryProvider;
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.systemPropertiesRepositoryProvider = systemPropertiesRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
    this.transferOrderRepositoryProvider = transferOrderRepositoryProvider;
    this.shippoRepositoryProvider = shippoRepositoryProvider;
  }

  @Override
  public ShipLabelEditViewModel get() {
    // Resolves the providers left to right, from the application to the Shippo repository. An
    // exception from any provider stops creation before the view model constructor runs, and the
    // values already resolved go unused.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), pluginRepositoryProvider.get(), purchaseOrderRepositoryProvider.get(), systemRepositoryProvider.get(), shipRepositoryProvider.get(), uomRepositoryProvider.get(), stateRepositoryProvider.get(), countryRepositoryProvider.get(), systemPropertiesRepositoryProvider.get(), currencyRepositoryProvider.get(), salesOrderRepositoryProvider.get(), transferOrderRepositoryProvider.get(), shippoRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same fourteen providers in the same order,
   * with no added checks or caching.
   */
  public static ShipLabelEditViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PluginRepository> pluginRepositoryProvider,
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<TransferOrderRepository> transferOrderRepositoryProvider,
      Provider<ShippoRepository> shippoRepositoryProvider) {
    return new ShipLabelEditViewModel_Factory(applicationProvider, savedStateHandleProvider, pluginRepositoryProvider, purchaseOrderRepositoryProvider, systemRepositoryProvider, shipRepositoryProvider, uomRepositoryProvider, stateRepositoryProvider, countryRepositoryProvider, systemPropertiesRepositoryProvider, currencyRepositoryProvider, salesOrderRepositoryProvider, transferOrderRepositoryProvider, shippoRepositoryProvider);
  }

  /**
   * Builds the view model directly from already resolved values and skips the providers. Each of
   * the fourteen parameter types appears only once, so the compiler rejects a call that swaps two
   * arguments.
   */
  public static ShipLabelEditViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PluginRepository pluginRepository,
      PurchaseOrderRepository purchaseOrderRepository, SystemRepository systemRepository,
      ShipRepository shipRepository, UomRepository uomRepository, StateRepository stateRepository,
      CountryRepository countryRepository, SystemPropertiesRepository systemPropertiesRepository,
      CurrencyRepository currencyRepository, SalesOrderRepository salesOrderRepository,
      TransferOrderRepository transferOrderRepository, ShippoRepository shippoRepository) {
    return new ShipLabelEditViewModel(application, savedStateHandle, pluginRepository, purchaseOrderRepository, systemRepository, shipRepository, uomRepository, stateRepository, countryRepository, systemPropertiesRepository, currencyRepository, salesOrderRepository, transferOrderRepository, shippoRepository);
  }
}

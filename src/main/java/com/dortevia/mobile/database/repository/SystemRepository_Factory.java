/*
 * Builds SystemRepository objects on demand by storing one javax.inject Provider for each of the
 * repository's 24 constructor dependencies and resolving them only inside get(). The constructor
 * and the static create() just record the providers; get() asks every provider for a value and
 * passes the results to newInstance(), which forwards them positionally to the SystemRepository
 * constructor. Because providers rather than objects are held, each get() call fetches its
 * dependencies again, and whether those come back as shared instances is up to the providers
 * passed in. Adding, removing or reordering a SystemRepository dependency means changing the
 * fields, the constructor, create(), get() and newInstance() together.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.database.dao.MainMenuItemDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.network.FishbowlAPI;
import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface;
import com.dortevia.mobile.retrofit.apiInterface.SystemApiInterface;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Silences the compiler's unchecked and raw-type warnings across the class; it has no effect at
 * run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemRepository_Factory implements Factory<SystemRepository> {
  // Every provider field is assigned once in the constructor and read only in get(); the factory
  // holds no other state, so a single instance can serve any number of get() calls.
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MainMenuItemDao> mainMenuItemDaoProvider;

  private final Provider<FishbowlAPI> fishbowlAPIProvider;

  // PluginRepository and the other repository types used here need no import because they live in
  // this same package.
  private final Provider<PluginRepository> pluginRepositoryProvider;

  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  private final Provider<LocationGroupRepository> locationGroupRepositoryProvider;

  private final Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider;

  private final Provider<QbClassRepository> qbClassRepositoryProvider;

  // Yields the TaxRateRepository of this package, which itself is built from a Context, a
  // CompositeDisposable and a FishbowlConnection.
  private final Provider<TaxRateRepository> taxRateRepositoryProvider;

  private final Provider<PaymentTermsRepository> paymentTermsRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CarrierRepository> carrierRepositoryProvider;

  private final Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  private final Provider<DepositAccountRepository> depositAccountRepositoryProvider;

  private final Provider<ShipTermsRepository> shipTermsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Yields the TicketRepository of this package, which is built from a TicketDao alone.
  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<SystemApiInterface> systemApiInterfaceProvider;

  // Last provider in the list; get() resolves it only after all 23 others have returned.
  private final Provider<LegacyApiInterface> legacyApiInterfaceProvider;

  // Only stores the providers and calls none of them, so constructing the factory resolves
  // nothing; a null provider is not rejected here and only fails, with a NullPointerException,
  // when get() reaches it.
  public SystemRepository_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MainMenuItemDao> mainMenuItemDaoProvider,
      Provider<FishbowlAPI> fishbowlAPIProvider,
      Provider<PluginRepository> pluginRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider,
      Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<DepositAccountRepository> depositAccountRepositoryProvider,
      Provider<ShipTermsRepository> shipTermsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<SystemApiInterface> systemApiInterfaceProvider,
      Provider<LegacyApiInterface> legacyApiInterfaceProvider) {
    // The order of these assignments does not matter; only the argument order in get() and
    // newInstance() has to follow the SystemRepository constructor.
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mainMenuItemDaoProvider = mainMenuItemDaoProvider;
    this.fishbowlAPIProvider = fishbowlAPIProvider;
    this.pluginRepositoryProvider = pluginRepositoryProvider;
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
    this.locationGroupRepositoryProvider = locationGroupRepositoryProvider;
    this.systemPropertiesRepositoryProvider = systemPropertiesRepositoryProvider;
    this.qbClassRepositoryProvider = qbClassRepositoryProvider;
    this.taxRateRepositoryProvider = taxRateRepositoryProvider;
    this.paymentTermsRepositoryProvider = paymentTermsRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.carrierRepositoryProvider = carrierRepositoryProvider;
    this.partTrackingRepositoryProvider = partTrackingRepositoryProvider;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    this.depositAccountRepositoryProvider = depositAccountRepositoryProvider;
    this.shipTermsRepositoryProvider = shipTermsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.systemApiInterfaceProvider = systemApiInterfaceProvider;
    this.legacyApiInterfaceProvider = legacyApiInterfaceProvider;
  }

  // Because Dagger's Factory extends Provider, this is the method that runs whenever a
  // Provider<SystemRepository> backed by this factory is asked for a value; each call ends in a
  // new SystemRepository constructor call.
  @Override
  public SystemRepository get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order,
    // context first and legacyApiInterface last; if one of them throws, the later ones are never
    // called and no SystemRepository is built.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), mainMenuItemDaoProvider.get(), fishbowlAPIProvider.get(), pluginRepositoryProvider.get(), fishbowlConnectionProvider.get(), uomRepositoryProvider.get(), countryRepositoryProvider.get(), shipRepositoryProvider.get(), locationGroupRepositoryProvider.get(), systemPropertiesRepositoryProvider.get(), qbClassRepositoryProvider.get(), taxRateRepositoryProvider.get(), paymentTermsRepositoryProvider.get(), locationRepositoryProvider.get(), carrierRepositoryProvider.get(), partTrackingRepositoryProvider.get(), paymentMethodRepositoryProvider.get(), depositAccountRepositoryProvider.get(), shipTermsRepositoryProvider.get(), userRepositoryProvider.get(), ticketRepositoryProvider.get(), systemApiInterfaceProvider.get(), legacyApiInterfaceProvider.get());
  }

  // Static equivalent of the public constructor with no checks or caching, so two calls with the
  // same providers give two independent factories.
  public static SystemRepository_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MainMenuItemDao> mainMenuItemDaoProvider,
      Provider<FishbowlAPI> fishbowlAPIProvider,
      Provider<PluginRepository> pluginRepositoryProvider,
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ShipRepository> shipRepositoryProvider,
      Provider<LocationGroupRepository> locationGroupRepositoryProvider,
      Provider<SystemPropertiesRepository> systemPropertiesRepositoryProvider,
      Provider<QbClassRepository> qbClassRepositoryProvider,
      Provider<TaxRateRepository> taxRateRepositoryProvider,
      Provider<PaymentTermsRepository> paymentTermsRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CarrierRepository> carrierRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<DepositAccountRepository> depositAccountRepositoryProvider,
      Provider<ShipTermsRepository> shipTermsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<SystemApiInterface> systemApiInterfaceProvider,
      Provider<LegacyApiInterface> legacyApiInterfaceProvider) {
    // Passes the providers through in the order they were received, so the parameter lists of
    // create() and the constructor must stay aligned.
    return new SystemRepository_Factory(contextProvider, compositeDisposableProvider, mainMenuItemDaoProvider, fishbowlAPIProvider, pluginRepositoryProvider, fishbowlConnectionProvider, uomRepositoryProvider, countryRepositoryProvider, shipRepositoryProvider, locationGroupRepositoryProvider, systemPropertiesRepositoryProvider, qbClassRepositoryProvider, taxRateRepositoryProvider, paymentTermsRepositoryProvider, locationRepositoryProvider, carrierRepositoryProvider, partTrackingRepositoryProvider, paymentMethodRepositoryProvider, depositAccountRepositoryProvider, shipTermsRepositoryProvider, userRepositoryProvider, ticketRepositoryProvider, systemApiInterfaceProvider, legacyApiInterfaceProvider);
  }

  // Builds a SystemRepository straight from already resolved objects, skipping the providers, for
  // callers that hold the dependencies themselves. All 24 parameter types have different names, so
  // swapping two arguments fails to compile unless one type is assignable to the other.
  public static SystemRepository newInstance(Context context,
      CompositeDisposable compositeDisposable, MainMenuItemDao mainMenuItemDao,
      FishbowlAPI fishbowlAPI, PluginRepository pluginRepository,
      FishbowlConnection fishbowlConnection, UomRepository uomRepository,
      CountryRepository countryRepository, ShipRepository shipRepository,
      LocationGroupRepository locationGroupRepository,
      SystemPropertiesRepository systemPropertiesRepository, QbClassRepository qbClassRepository,
      TaxRateRepository taxRateRepository, PaymentTermsRepository paymentTermsRepository,
      LocationRepository locationRepository, CarrierRepository carrierRepository,
      PartTrackingRepository partTrackingRepository,
      PaymentMethodRepository paymentMethodRepository,
      DepositAccountRepository depositAccountRepository, ShipTermsRepository shipTermsRepository,
      UserRepository userRepository, TicketRepository ticketRepository,
      SystemApiInterface systemApiInterface, LegacyApiInterface legacyApiInterface) {
    // Forwards to the SystemRepository constructor unchanged; any checks or side effects of
    // construction happen there, not in this factory.
    return new SystemRepository(context, compositeDisposable, mainMenuItemDao, fishbowlAPI, pluginRepository, fishbowlConnection, uomRepository, countryRepository, shipRepository, locationGroupRepository, systemPropertiesRepository, qbClassRepository, taxRateRepository, paymentTermsRepository, locationRepository, carrierRepository, partTrackingRepository, paymentMethodRepository, depositAccountRepository, shipTermsRepository, userRepository, ticketRepository, systemApiInterface, legacyApiInterface);
  }
}

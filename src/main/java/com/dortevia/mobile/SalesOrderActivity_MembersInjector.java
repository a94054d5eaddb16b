/*
 * Fills seven injected fields of a SalesOrderActivity from Dagger providers: a FishbowlConnection,
 * five repositories and an FbAmplitude. create and the constructor only store the providers, and
 * injectMembers later asks each one for a value. The connection goes through
 * FbModuleActivity_MembersInjector's setter, and the other six go through this class's own static
 * setters. Each setter is a plain write to a package-visible field of the activity, with no
 * checks.
 */
package com.dortevia.mobile;

import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.PickRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesOrderActivity_MembersInjector implements MembersInjector<SalesOrderActivity> {
  // One provider per injected field; each is stored unchanged and read only when injectMembers
  // runs.
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<SalesOrderRepository> salesOrderRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PickRepository> pickRepositoryProvider;

  private final Provider<FbAmplitude> fbAmplitudeProvider;

  public SalesOrderActivity_MembersInjector(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.salesOrderRepositoryProvider = salesOrderRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.pickRepositoryProvider = pickRepositoryProvider;
    this.fbAmplitudeProvider = fbAmplitudeProvider;
  }

  // Takes the same parameters, in the same order, as the constructor and forwards them unchanged.
  public static MembersInjector<SalesOrderActivity> create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SalesOrderRepository> salesOrderRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PickRepository> pickRepositoryProvider,
      Provider<FbAmplitude> fbAmplitudeProvider) {
    return new SalesOrderActivity_MembersInjector(fishbowlConnectionProvider, systemRepositoryProvider, salesOrderRepositoryProvider, customFieldRepositoryProvider, productRepositoryProvider, pickRepositoryProvider, fbAmplitudeProvider);
  }

  // Each provider's get is called once per injection, in the order listed, so the connection is
  // set first and fbAmplitude last; a provider that returns a new object per call gives each
  // activity its own instance.
  @Override
  public void injectMembers(SalesOrderActivity instance) {
    // This setter belongs to FbModuleActivity_MembersInjector, so how the connection field is
    // injected is decided there and applies to this activity as well.
    FbModuleActivity_MembersInjector.injectFishbowlConnection(instance, fishbowlConnectionProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectSalesOrderRepository(instance, salesOrderRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectPickRepository(instance, pickRepositoryProvider.get());
    injectFbAmplitude(instance, fbAmplitudeProvider.get());
  }

  // Public static setters like this one can be called from other injectors, the way injectMembers
  // calls FbModuleActivity_MembersInjector's setter; the field is written with no null check.
  public static void injectSystemRepository(SalesOrderActivity instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  public static void injectSalesOrderRepository(SalesOrderActivity instance,
      SalesOrderRepository salesOrderRepository) {
    instance.salesOrderRepository = salesOrderRepository;
  }

  public static void injectCustomFieldRepository(SalesOrderActivity instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectProductRepository(SalesOrderActivity instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectPickRepository(SalesOrderActivity instance,
      PickRepository pickRepository) {
    instance.pickRepository = pickRepository;
  }

  // The same direct write as the repository setters, so the activity's fbAmplitude field must stay
  // non-private for this to compile.
  public static void injectFbAmplitude(SalesOrderActivity instance, FbAmplitude fbAmplitude) {
    instance.fbAmplitude = fbAmplitude;
  }
}

/*
 * Builds PartEditViewModel from six providers: the application and the part, product,
 * unit-of-measure, part tracking and custom field repositories. The providers are kept from
 * construction, and get asks each for an instance only when a view model is built, passing them in
 * constructor order. create wraps a fresh factory around given providers, while newInstance skips
 * providers and takes ready instances.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.PartTrackingRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.UomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartEditViewModel_Factory implements Factory<PartEditViewModel> {
  // Each provider field matches one PartEditViewModel constructor argument; none is resolved until
  // get runs.
  private final Provider<Application> applicationProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<PartTrackingRepository> partTrackingRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  public PartEditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.partTrackingRepositoryProvider = partTrackingRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  @Override
  public PartEditViewModel get() {
    // Every call resolves all six providers and constructs a new view model; nothing is cached in
    // the factory.
    return newInstance(applicationProvider.get(), partRepositoryProvider.get(), productRepositoryProvider.get(), uomRepositoryProvider.get(), partTrackingRepositoryProvider.get(), customFieldRepositoryProvider.get());
  }

  // Unlike the no-argument factories, this returns a new factory each time rather than a shared
  // instance.
  public static PartEditViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<PartTrackingRepository> partTrackingRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new PartEditViewModel_Factory(applicationProvider, partRepositoryProvider, productRepositoryProvider, uomRepositoryProvider, partTrackingRepositoryProvider, customFieldRepositoryProvider);
  }

  // Direct construction path that takes already resolved dependencies and bypasses the providers.
  public static PartEditViewModel newInstance(Application application,
      PartRepository partRepository, ProductRepository productRepository,
      UomRepository uomRepository, PartTrackingRepository partTrackingRepository,
      CustomFieldRepository customFieldRepository) {
    return new PartEditViewModel(application, partRepository, productRepository, uomRepository, partTrackingRepository, customFieldRepository);
  }
}

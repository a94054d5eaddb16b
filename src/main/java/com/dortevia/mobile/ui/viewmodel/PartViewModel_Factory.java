/*
 * Builds PartViewModel for Dagger from eight Providers, one per constructor argument. get resolves
 * every provider and hands the results to newInstance, which calls the constructor, and create is
 * the static entry point that wraps the providers. Providers are not resolved until get is called,
 * and each call builds a new view model.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import com.dortevia.mobile.database.repository.CustomFieldRepository;
import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.MemoRepository;
import com.dortevia.mobile.database.repository.PartRepository;
import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.util.FbSoundEffects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartViewModel_Factory implements Factory<PartViewModel> {
  /**
   * Each field holds a Provider rather than the dependency, so resolution is deferred to get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<FbSoundEffects> sfxProvider;

  /**
   * Parameters follow PartViewModel's constructor order: application, then the part, UOM, custom
   * field, product, inventory and memo repositories, then sound effects.
   */
  public PartViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider, Provider<FbSoundEffects> sfxProvider) {
    this.applicationProvider = applicationProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.sfxProvider = sfxProvider;
  }

  @Override
  public PartViewModel get() {
    // Calls get on every provider in constructor order; a provider may return a shared or fresh
    // dependency depending on its binding, but the PartViewModel is always new.
    return newInstance(applicationProvider.get(), partRepositoryProvider.get(), uomRepositoryProvider.get(), customFieldRepositoryProvider.get(), productRepositoryProvider.get(), inventoryRepositoryProvider.get(), memoRepositoryProvider.get(), sfxProvider.get());
  }

  public static PartViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider, Provider<FbSoundEffects> sfxProvider) {
    // Does the same as the constructor and gives callers a static way to build the factory.
    return new PartViewModel_Factory(applicationProvider, partRepositoryProvider, uomRepositoryProvider, customFieldRepositoryProvider, productRepositoryProvider, inventoryRepositoryProvider, memoRepositoryProvider, sfxProvider);
  }

  public static PartViewModel newInstance(Application app, PartRepository partRepository,
      UomRepository uomRepository, CustomFieldRepository customFieldRepository,
      ProductRepository productRepository, InventoryRepository inventoryRepository,
      MemoRepository memoRepository, FbSoundEffects sfx) {
    // Builds the view model directly from resolved dependencies, with no providers involved.
    return new PartViewModel(app, partRepository, uomRepository, customFieldRepository, productRepository, inventoryRepository, memoRepository, sfx);
  }
}

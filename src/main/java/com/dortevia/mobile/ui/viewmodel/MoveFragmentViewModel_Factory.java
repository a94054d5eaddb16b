/*
 * Builds MoveFragmentViewModel from providers of the inventory and unit-of-measure repositories.
 * The providers are stored at construction and only asked for instances when get is called, so
 * each new view model receives whatever its providers return at that moment. create and
 * newInstance are static entry points for building the factory or the view model directly.
 */
package com.dortevia.mobile.ui.viewmodel;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.UomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveFragmentViewModel_Factory implements Factory<MoveFragmentViewModel> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  public MoveFragmentViewModel_Factory(Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
  }

  @Override
  public MoveFragmentViewModel get() {
    // Both repositories are resolved on every call rather than cached in the factory.
    return newInstance(inventoryRepositoryProvider.get(), uomRepositoryProvider.get());
  }

  public static MoveFragmentViewModel_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    return new MoveFragmentViewModel_Factory(inventoryRepositoryProvider, uomRepositoryProvider);
  }

  public static MoveFragmentViewModel newInstance(InventoryRepository inventoryRepository,
      UomRepository uomRepository) {
    return new MoveFragmentViewModel(inventoryRepository, uomRepository);
  }
}

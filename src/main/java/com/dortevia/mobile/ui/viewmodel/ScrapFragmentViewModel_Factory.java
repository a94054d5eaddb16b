/*
 * Builds ScrapFragmentViewModel instances for Dagger from three providers: a FishbowlConnection,
 * an InventoryRepository and a UomRepository. The constructor or create stores the providers, and
 * get pulls one value from each and passes them to newInstance, which calls the view model's
 * constructor.
 */
package com.dortevia.mobile.ui.viewmodel;

import com.dortevia.mobile.database.repository.InventoryRepository;
import com.dortevia.mobile.database.repository.UomRepository;
import com.dortevia.mobile.fishbowl.FishbowlConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrapFragmentViewModel_Factory implements Factory<ScrapFragmentViewModel> {
  private final Provider<FishbowlConnection> fishbowlConnectionProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  public ScrapFragmentViewModel_Factory(Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    this.fishbowlConnectionProvider = fishbowlConnectionProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
  }

  @Override
  public ScrapFragmentViewModel get() {
    // Each call asks every provider again and constructs a new view model. Whether the
    // dependencies themselves are shared depends on how their bindings are scoped.
    return newInstance(fishbowlConnectionProvider.get(), inventoryRepositoryProvider.get(), uomRepositoryProvider.get());
  }

  public static ScrapFragmentViewModel_Factory create(
      Provider<FishbowlConnection> fishbowlConnectionProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider) {
    return new ScrapFragmentViewModel_Factory(fishbowlConnectionProvider, inventoryRepositoryProvider, uomRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies and bypasses the providers; the argument order must match
   * the view model constructor.
   */
  public static ScrapFragmentViewModel newInstance(FishbowlConnection fishbowlConnection,
      InventoryRepository inventoryRepository, UomRepository uomRepository) {
    return new ScrapFragmentViewModel(fishbowlConnection, inventoryRepository, uomRepository);
  }
}

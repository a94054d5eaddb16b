/*
 * Builds ShipLabelViewModel instances for Dagger from an Application provider and a ShipRepository
 * provider. get resolves both and passes them to newInstance, which calls the constructor.
 */
package com.dortevia.mobile.ui.viewmodel;

import android.app.Application;

import com.dortevia.mobile.database.repository.ShipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShipLabelViewModel_Factory implements Factory<ShipLabelViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ShipRepository> shipRepositoryProvider;

  public ShipLabelViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ShipRepository> shipRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.shipRepositoryProvider = shipRepositoryProvider;
  }

  @Override
  public ShipLabelViewModel get() {
    // Resolves both providers on every call, so each call returns a new view model.
    return newInstance(applicationProvider.get(), shipRepositoryProvider.get());
  }

  public static ShipLabelViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ShipRepository> shipRepositoryProvider) {
    return new ShipLabelViewModel_Factory(applicationProvider, shipRepositoryProvider);
  }

  /**
   * Direct construction path with resolved values; the argument order matches the view model
   * constructor.
   */
  public static ShipLabelViewModel newInstance(Application application,
      ShipRepository shipRepository) {
    return new ShipLabelViewModel(application, shipRepository);
  }
}
